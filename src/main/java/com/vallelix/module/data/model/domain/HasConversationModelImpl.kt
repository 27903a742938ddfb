package com.vallelix.module.data.model.domain

/**
 * The conversation part of a draft private message. Its identity comes from the draft's message
 * model, so eid and permissions stay empty here.
 */
data class HasConversationModelImpl(
    val conversationWith: String?,
    override val eid: String = "",
    override val type: MessageModel.Type = MessageModel.Type.PRIVATE,
    override val permissions: String = "",
) : HasConversationModel, MessageModel {
    override val otherUserEid: String? get() = conversationWith
}
