package com.vallelix.module.data.model.domain

/**
 * A message of a conversation: a private message or an announcement such as a title change. Each
 * interface is delegated to its own model.
 */
data class ConversationMessageModel(
    val hasIdentifier: MessageModel,
    val hasAuthor: HasAuthorModel,
    val hasBody: HasBodyModel,
    val hasAttachments: HasAttachmentsModel,
    val hasDate: HasDateModel,
    val eventType: HasAnnouncementTypeModel,
    val hasOriginator: HasOriginatorModel,
    val hasParticipants: HasParticipantsModel,
    val data: Data?,
) : MessageModel by hasIdentifier,
    HasAuthorModel by hasAuthor,
    HasBodyModel by hasBody,
    HasAttachmentsModel by hasAttachments,
    HasDateModel by hasDate,
    HasAnnouncementTypeModel by eventType,
    HasOriginatorModel by hasOriginator,
    HasParticipantsModel by hasParticipants {

    // Members that more than one delegate declares are taken from the identifier model.
    override val eid: String = hasIdentifier.eid
    override val type: MessageModel.Type = hasIdentifier.type
    override val permissions: String = hasIdentifier.permissions

    /**
     * What an announcement changed; the titles are empty when not sent.
     */
    data class Data(
        val newTitle: String,
        val previousTitle: String,
        val iconThumbnailUrl: String?,
    )
}
