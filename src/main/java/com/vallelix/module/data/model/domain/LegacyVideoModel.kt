/*
 * Adapts the file of a legacy message into a VideoModel, while LegacyMessageModel supplies the
 * general MessageModel members. File fields are read once at construction. The preview URL becomes
 * "" when absent, the HLS URL stays nullable, and missing dimensions become -1. equals and
 * hashCode are based on seven of these values.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

class LegacyVideoModel(message: MessageResponse) : VideoModel,
    MessageModel by LegacyMessageModel(message) {

    /**
     * The `!!` makes construction throw when the message has no file.
     */
    private val videoFile = message.file!!

    override val previewUrl = videoFile.displayUrls?.timelinePreviewLarge ?: ""
    override val hls = videoFile.displayUrls?.hls

    override val url = videoFile.fileUrl.orEmpty()
    override val name = videoFile.filename
    override val mimeType = videoFile.mimeType
    override val size = videoFile.size
    override val viewsCount = message.numVideoViews
    override val height = videoFile.dimensions?.height ?: -1
    override val width = videoFile.dimensions?.width ?: -1

    /**
     * Compares previewUrl, hls, url, name, mimeType, size and viewsCount; width and height are not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (javaClass != other?.javaClass) {
            return false
        }

        other as LegacyVideoModel

        if (previewUrl != other.previewUrl) return false
        if (hls != other.hls) return false
        if (url != other.url) return false
        if (name != other.name) return false
        if (mimeType != other.mimeType) return false
        if (size != other.size) return false
        if (viewsCount != other.viewsCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = previewUrl.hashCode()
        // A null hls contributes 0, so this hash stays consistent with equals, which treats two
        // null values as equal.
        result = result * 31 + (hls?.hashCode() ?: 0)
        result = result * 31 + url.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + mimeType.hashCode()
        result = result * 31 + size.hashCode()
        result = result * 31 + viewsCount.hashCode()
        return result
    }
}
