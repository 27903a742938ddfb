package com.vallelix.ui.models

import androidx.annotation.DrawableRes
import com.vallelix.util.file.FileIcon

/**
 * An attachment as shown on a message: a file, one image, a group of images (as a grid or a
 * slider), a video or a link preview. Being sealed, a `when` over it must cover every kind.
 */
sealed class AttachmentUiModel {

    data class File(
        val eid: String,
        @DrawableRes val smallIconResId: Int,
        val name: String,
        val fileName: String,
        val mimeType: String,
        val byteSize: String,
        val fileUrl: String?,
        val fullFileIcon: FileIcon,
    ) : AttachmentUiModel()

    /**
     * previewUrlAttachment is the preview of an image sent in a conversation; the image falls back
     * to previewUrlBig, then to its url, when the optimised preview fails to load.
     */
    data class Image(
        val eid: String,
        val name: String?,
        val url: String,
        val previewUrlBig: String?,
        val previewUrlSmall: String?,
        val width: Int,
        val height: Int,
        val previewUrlAttachment: String?,
        val byteSize: String,
        val mimeType: String,
        /** Time the message carrying the image was sent; shown under a conversation image. */
        val timestamp: String? = null,
    ) : AttachmentUiModel() {
        val previewFallbackUrl: String
            get() = previewUrlBig ?: url

        /** Whether [url] is this image or one of its previews. */
        fun hasUrl(url: String): Boolean =
            this.url == url || previewUrlBig == url || previewUrlSmall == url || previewUrlAttachment == url
    }

    /** Images shown together as a grid. */
    data class Images(val attachments: List<Image>) : AttachmentUiModel()

    /** Images shown one at a time, swiped through. */
    data class Slider(val attachments: List<Image>) : AttachmentUiModel()

    /**
     * A video has no HLS stream while the server still processes it, so it can't be played yet.
     */
    data class Video(
        val eid: String,
        val previewUrl: String?,
        val hls: String?,
        val url: String,
        val name: String,
        val viewsCount: String?,
        val width: Int,
        val height: Int,
        val containingMessageType: ContainingMessageType,
    ) : AttachmentUiModel() {
        val isProcessing: Boolean
            get() = hls == null

        /** The kind of message the video is attached to. */
        enum class ContainingMessageType { NEWS, UPDATE, OTHER }
    }

    /** A link preview; giphyId is set for GIFs picked from Giphy. */
    data class Url(
        val eid: String = "",
        val url: String,
        val urlType: UrlType = UrlType.LINK,
        val thumbnailUrl: String = "",
        val title: String = "",
        val description: String = "",
        val providerUrl: String = "",
        val giphyId: String? = null,
        val width: Int = 0,
        val height: Int = 0,
    ) : AttachmentUiModel() {
        fun isGiphyGif(): Boolean = url.contains(GIPHY_HOST)
    }

    enum class UrlType { LINK, VIDEO, GIF }

    companion object {
        private const val GIPHY_HOST = "giphy.com"

        /** The placeholder shown while a link preview loads. */
        val LoadingUrlPreview = Url(url = "")

        /** A sample video for previews; a null hls shows it as still processing. */
        fun fakeVideo(hls: String? = "https://example.com/video.m3u8") = Video(
            eid = "eid",
            previewUrl = null,
            hls = hls,
            url = "https://example.com/video.mp4",
            name = "video.mp4",
            viewsCount = "12",
            width = 1920,
            height = 1080,
            containingMessageType = Video.ContainingMessageType.UPDATE,
        )
    }
}
