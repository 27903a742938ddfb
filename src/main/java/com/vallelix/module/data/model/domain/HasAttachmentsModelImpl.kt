/*
 * Combines a message's eid, type and permissions with its list of attachments in one immutable
 * value.
 */
package com.vallelix.module.data.model.domain

data class HasAttachmentsModelImpl(
    override val eid: String,
    override val type: MessageModel.Type,
    override val permissions: String,
    override val attachments: List<AttachmentModel>,
) : HasAttachmentsModel,
    MessageModel {
    /**
     * Builds from an existing message, copying its eid, type and permissions unchanged.
     */
    constructor(messageModel: MessageModel, attachments: List<AttachmentModel>) : this(
        messageModel.eid,
        messageModel.type,
        messageModel.permissions,
        attachments
    )
}
