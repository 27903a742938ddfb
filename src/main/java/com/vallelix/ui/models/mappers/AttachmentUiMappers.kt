/*
 * Turns domain attachment and upload models into ComposeAttachmentUiModel items for composing a
 * message. Attachments already saved go through fileAttachments or embeddedAttachments and are
 * marked as neither new nor uploading. Local uploads go through upload and are marked new, with
 * progress taken from the upload's state. stringProvider formats every size except embeds, which
 * get an empty size. For non-media files, resourceProvider supplies a preview URI for the MIME
 * type and FileIconUtils supplies an icon.
 */
package com.vallelix.ui.models.mappers

import com.vallelix.extensions.empty
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel.AttachmentType
import com.vallelix.module.data.model.domain.AttachmentModel
import com.vallelix.module.data.model.domain.EmbedUrlModel
import com.vallelix.module.data.model.domain.FileAttachmentModel
import com.vallelix.module.data.model.domain.FileModel
import com.vallelix.module.data.model.domain.ImageModel
import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.module.data.model.domain.VideoModel
import com.vallelix.module.data.other.isImageMimeTypeSupported
import com.vallelix.module.data.other.isVideoMimeType
import com.vallelix.usecase.FilesStringProvider
import com.vallelix.usecase.ResourceProvider
import com.vallelix.util.file.FileIconUtils

class AttachmentUiMappers(private val stringProvider: FilesStringProvider, private val resourceProvider: ResourceProvider) {

    /**
     * Keeps only FileAttachmentModel entries, in input order. ImageModel, VideoModel and FileModel
     * map to IMAGE, VIDEO and FILE, and mapNotNull drops any other subtype. Only images carry
     * width and height, and they use previewUrlBig as the preview.
     */
    fun fileAttachments(attachments: List<AttachmentModel>): List<ComposeAttachmentUiModel> {
        return attachments.filterIsInstance<FileAttachmentModel>()
            .mapNotNull { fileAttachmentModel ->
            when (fileAttachmentModel) {
                is ImageModel -> ComposeAttachmentUiModel(
                    id = fileAttachmentModel.eid,
                    isUploadInProgress = false,
                    size = stringProvider.getFileSize(fileAttachmentModel.size),
                    name = fileAttachmentModel.name,
                    previewUri = fileAttachmentModel.previewUrlBig,
                    type = AttachmentType.IMAGE,
                    isNewUpload = false,
                    width = fileAttachmentModel.width,
                    height = fileAttachmentModel.height
                )
                is VideoModel -> ComposeAttachmentUiModel(
                    id = fileAttachmentModel.eid,
                    isUploadInProgress = false,
                    size = stringProvider.getFileSize(fileAttachmentModel.size),
                    name = fileAttachmentModel.name,
                    previewUri = fileAttachmentModel.previewUrl,
                    type = AttachmentType.VIDEO,
                    isNewUpload = false
                )
                is FileModel -> ComposeAttachmentUiModel(
                    id = fileAttachmentModel.eid,
                    isUploadInProgress = false,
                    size = stringProvider.getFileSize(fileAttachmentModel.size),
                    name = fileAttachmentModel.name,
                    previewUri = resourceProvider.resourceUriForMimeType(fileAttachmentModel.mimeType),
                    type = AttachmentType.FILE,
                    isNewUpload = false,
                    fileIcon = FileIconUtils.getFileIcon(fileAttachmentModel.mimeType)
                )
                else -> null
            }
        }
    }

    /**
     * Keeps only embeds that have a giphyId and shows each one as an IMAGE. The title becomes the
     * name, the thumbnail becomes the preview, and the size text is empty. Embeds without a
     * giphyId are left out.
     */
    fun embeddedAttachments(attachments: List<AttachmentModel>): List<ComposeAttachmentUiModel> {
        return attachments.filterIsInstance<EmbedUrlModel>()
            .filter { it.giphyId != null }
            .map {
                ComposeAttachmentUiModel(
                    id = it.eid,
                    isUploadInProgress = false,
                    size = String.empty(),
                    name = it.title,
                    previewUri = it.thumbnailUrl,
                    isNewUpload = false,
                    giphyId = it.giphyId,
                    type = AttachmentType.IMAGE
                )
            }
    }

    fun uploads(uploads: List<UploadModel>): List<ComposeAttachmentUiModel> {
        // Maps each upload in order through upload.
        return uploads.map { upload(it) }
    }

    /**
     * Marks the upload as in progress for any state other than UploadModel.State.Finished. The
     * uploadType "image" maps to IMAGE, "video" maps to VIDEO, and any other value maps to FILE.
     */
    fun upload(it: UploadModel): ComposeAttachmentUiModel {
        return ComposeAttachmentUiModel(
            id = it.id.toString(),
            isUploadInProgress = it.state !is UploadModel.State.Finished,
            size = stringProvider.getFileSize(it.size),
            name = it.name,
            type = when (it.uploadType) {
                "image" -> AttachmentType.IMAGE
                "video" -> AttachmentType.VIDEO
                else -> AttachmentType.FILE
            },
            previewUri = when {
                // Supported image and video MIME types preview the upload's own uri. Every other
                // MIME type gets a resource URI for that MIME type.
                isImageMimeTypeSupported(it.mimeType) -> it.uri
                isVideoMimeType(it.mimeType) -> it.uri
                else -> resourceProvider.resourceUriForMimeType(it.mimeType)
            },
            isNewUpload = true,
            width = it.width,
            height = it.height,
            fileIcon = if (it.uploadType == "file") {
                FileIconUtils.getFileIcon(it.mimeType)
            } else {
                null
            }
        )
    }
}
