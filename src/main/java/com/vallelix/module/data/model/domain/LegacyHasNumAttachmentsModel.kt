/*
 * Copies the four attachment counts straight from the response. The total is the server's own
 * count, not a sum of the other three.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

internal class LegacyHasNumAttachmentsModel(message: MessageResponse) : HasNumAttachmentsModel,
    MessageModel by LegacyMessageModel(message) {
    override val numAttachments: Int = message.attachmentsCount
    override val numFiles: Int = message.filesCount
    override val numImages: Int = message.imagesCount
    override val numVideos: Int = message.videosCount
}
