/*
 * Attaches an upload list to a message's eid, type and permissions; the secondary constructor
 * copies those three fields from an existing MessageModel and stores the given list.
 */
package com.vallelix.module.data.model.domain

data class HasUploadsModelImpl(
    override val eid: String,
    override val type: MessageModel.Type,
    override val permissions: String,
    override val uploads: List<UploadModel>
) : HasUploadsModel, MessageModel {

    // secondary constructor
    constructor(messageModel: MessageModel, uploads: List<UploadModel>) : this(
        messageModel.eid,
        messageModel.type,
        messageModel.permissions,
        uploads
    )
}
