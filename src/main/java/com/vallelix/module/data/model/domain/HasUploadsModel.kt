package com.vallelix.module.data.model.domain

interface HasUploadsModel : MessageModel {
    /**
     * Files the user added while composing, not yet attachments of the message.
     */
    val uploads: List<UploadModel>
}
