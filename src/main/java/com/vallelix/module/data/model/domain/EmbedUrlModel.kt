package com.vallelix.module.data.model.domain

/**
 * A link preview attached to a message; giphyId is set for GIFs picked from Giphy.
 */
interface EmbedUrlModel : AttachmentModel {
    val url: String
    val urlType: String
    val thumbnailUrl: String
    val title: String
    val description: String
    val providerUrl: String
    val thumbnailHeight: Int
    val thumbnailWidth: Int
    val giphyId: String?
    val width: Int
    val height: Int
}
