package com.vallelix.module.data.model.domain

/**
 * An attachment that is an uploaded file: image, video or any other file.
 */
interface FileAttachmentModel : AttachmentModel {
    val name: String
    val mimeType: String
    val size: Long
}
