/*
 * Adapts the file attached to a legacy MessageResponse into an ImageModel, while
 * LegacyHasDateModel supplies the date members by delegation. Every property is computed once, at
 * construction, from the response's file and its optional display URLs. Missing URLs fall back
 * along fixed chains and end at an empty string, and missing dimensions become -1. equals and
 * hashCode use only these derived image values, so the delegated date plays no part in equality.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

class LegacyImageModel(message: MessageResponse) : ImageModel, HasDateModel by LegacyHasDateModel(message) {

    /**
     * The `!!` makes construction throw when the message carries no file, so callers must only
     * wrap messages that have one.
     */
    private val file = message.file!!

    override val previewUrlAttachment =
        if (file.displayUrls != null && !file.displayUrls.attachment.isNullOrEmpty()) {
            file.displayUrls.attachment
        } else {
            ""
        }

    /**
     * Tries lightboxPreview first, then timelinePreviewSmall; a null or empty entry is skipped,
     * and "" results when neither is usable.
     */
    override val previewUrlSmall =
        if (file.displayUrls != null && !file.displayUrls.lightboxPreview.isNullOrEmpty()) {
            file.displayUrls.lightboxPreview
        } else if (file.displayUrls != null && !file.displayUrls.timelinePreviewSmall.isNullOrEmpty()) {
            file.displayUrls.timelinePreviewSmall
        } else {
            ""
        }

    /**
     * Falls back to previewUrlSmall, which must stay declared above this property; otherwise it
     * would still be uninitialised (null) when this initializer runs.
     */
    override val previewUrlBig =
        if (file.displayUrls != null && !file.displayUrls.androidTimelineHdpi.isNullOrEmpty()) {
            file.displayUrls.androidTimelineHdpi
        } else {
            previewUrlSmall
        }

    override val url = file.fileUrl.orEmpty()
    override val name = file.filename ?: ""
    override val mimeType = file.mimeType
    override val size = file.size
    /**
     * -1 marks an unknown dimension, and it also applies when the dimensions object itself is
     * absent.
     */
    override val height = file.dimensions?.height ?: -1
    override val width = file.dimensions?.width ?: -1

    /**
     * Two images are equal when all nine derived values match, even if they came from different
     * responses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (javaClass != other?.javaClass) {
            return false
        }

        other as LegacyImageModel

        if (previewUrlBig != other.previewUrlBig) return false
        if (previewUrlSmall != other.previewUrlSmall) return false
        if (previewUrlAttachment != other.previewUrlAttachment) return false
        if (url != other.url) return false
        if (name != other.name) return false
        if (mimeType != other.mimeType) return false
        if (size != other.size) return false
        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    /**
     * Hashes the same nine fields that equals compares, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = previewUrlBig.hashCode()
        result = result * 31 + previewUrlSmall.hashCode()
        result = result * 31 + previewUrlAttachment.hashCode()
        result = result * 31 + url.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + mimeType.hashCode()
        result = result * 31 + size.hashCode()
        result = result * 31 + width.hashCode()
        result = result * 31 + height.hashCode()
        return result
    }
}
