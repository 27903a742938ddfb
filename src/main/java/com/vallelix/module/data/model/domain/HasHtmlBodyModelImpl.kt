/*
 * Combines a message's eid, type and permissions with an optional HTML body.
 */
package com.vallelix.module.data.model.domain

data class HasHtmlBodyModelImpl(
    override val eid: String,
    override val type: MessageModel.Type,
    override val permissions: String,
    override val htmlBody: String?
) : HasHtmlBodyModel, MessageModel {
    /**
     * Copies eid, type and permissions from the given message; htmlBody may be null.
     */
    constructor(messageModel: MessageModel, htmlBody: String?) : this(
        messageModel.eid,
        messageModel.type,
        messageModel.permissions,
        htmlBody
    )
}
