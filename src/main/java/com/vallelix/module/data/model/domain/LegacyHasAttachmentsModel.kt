/*
 * Collects a message's attachments once, at construction, in this order: URL embeds, images,
 * files, then videos. The message type decides where images and files are read from.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.getSupportedEmbedSize
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.other.isImageMimeTypeSupported

class LegacyHasAttachmentsModel(message: MessageResponse) : HasAttachmentsModel,
    MessageModel by LegacyMessageModel(message) {

    override val attachments: List<AttachmentModel> = with(message) {
        // Each embed kept by getSupportedEmbedSize is wrapped in a copy of the message holding
        // only that embed, so LegacyEmbedUrlModel's first() picks it up.
        val urlAttachments = embeds?.getSupportedEmbedSize()?.map { copy(embeds = listOf(it)) }
            ?.map { LegacyEmbedUrlModel(it) } ?: emptyList()

        // Only embedded attachments whose messageType is exactly "file" count.
        val messageAttachments = embedded?.attachments.orEmpty().filter { "file" == it.messageType }

        val files = embedded?.files.orEmpty() + messageAttachments

        val images: List<MessageResponse>
        val restFiles: List<MessageResponse>

        // For example, a COMMENT with an attachment of a supported image MIME type lists it as an
        // image and drops it from the files. For other types, the same attachment stays a file.
        if (isTypeUsingOldAttachmentsApi()) {
            // For these message types, images and other files are still in the 'attachments' array of the response
            images = messageAttachments.filter { isImageMimeTypeSupported(it.file?.mimeType) }
            restFiles = files.filter { !isImageMimeTypeSupported(it.file?.mimeType) }
        } else {
            images = embedded?.images.orEmpty()
            restFiles = files
        }

        val imageAttachments = images.map { LegacyImageModel(it) }
        val fileAttachments = restFiles.map { LegacyFileModel(it) }
        val videoAttachments = embedded?.videos.orEmpty().map { LegacyVideoModel(it) }

        (urlAttachments + imageAttachments + fileAttachments + videoAttachments).toList()
    }

    /**
     * True for COMMENT, NEWS, EVENT, APP_UPDATE and PRIVATE only.
     */
    private fun isTypeUsingOldAttachmentsApi() =
        type == MessageModel.Type.COMMENT || type == MessageModel.Type.NEWS || type == MessageModel.Type.EVENT || type == MessageModel.Type.APP_UPDATE || type == MessageModel.Type.PRIVATE
}
