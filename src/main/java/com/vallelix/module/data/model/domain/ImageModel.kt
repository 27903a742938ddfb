/*
 * An image file attachment with its full URL, three preview URLs and pixel dimensions.
 */
package com.vallelix.module.data.model.domain

interface ImageModel : FileAttachmentModel {
    val url: String
    val previewUrlAttachment: String
    val previewUrlSmall: String
    val previewUrlBig: String
    /**
     * -1 when the dimensions are unknown.
     */
    val width: Int
    val height: Int
}
