/*
 * Pairs a message's eid, type and permissions with a title; the secondary constructor copies those
 * three fields from an existing MessageModel, and data-class equality covers all four.
 */
package com.vallelix.module.data.model.domain

data class HasTitleModelImpl(
    override val eid: String,
    override val type: MessageModel.Type,
    override val permissions: String,
    override val title: String
) : HasTitleModel, MessageModel {
    // secondary constructor
    constructor(messageModel: MessageModel, title: String) : this(
        messageModel.eid,
        messageModel.type,
        messageModel.permissions,
        title
    )
}
