package com.vallelix.module.data.model.domain

interface VideoModel : FileAttachmentModel {
    val url: String
    val previewUrl: String
    /**
     * Null while the server still processes the video.
     */
    val hls: String?
    val viewsCount: Int
    /**
     * -1 when the dimensions are unknown.
     */
    val width: Int
    val height: Int
}
