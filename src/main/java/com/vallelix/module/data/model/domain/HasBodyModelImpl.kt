/*
 * Combines a message's eid, type and permissions with its text body and the mentions found in it.
 */
package com.vallelix.module.data.model.domain

data class HasBodyModelImpl(
    override val eid: String,
    override val type: MessageModel.Type,
    override val permissions: String,
    override val body: String,
    override val mentions: List<MentionModel>
) : HasBodyModel, MessageModel {
    /**
     * Builds from an existing message, keeping its eid, type and permissions as they are.
     */
    constructor(messageModel: MessageModel, body: String, mentions: List<MentionModel>) : this(
        messageModel.eid,
        messageModel.type,
        messageModel.permissions,
        body,
        mentions
    )
}
