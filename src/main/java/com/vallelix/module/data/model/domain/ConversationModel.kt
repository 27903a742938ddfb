package com.vallelix.module.data.model.domain

import java.time.ZonedDateTime

/**
 * A conversation as the lists and the thread show it. A conversation made on the device before the
 * server knows it has isNewLocalConversation set.
 */
data class ConversationModel(
    val eid: String,
    val started: ZonedDateTime,
    val lastUpdated: ZonedDateTime,
    val numUnreadMessages: Int,
    val details: ConversationDetail,
    val isNewLocalConversation: Boolean = false,
    val participants: List<UserModel>,
    val lastMessage: ConversationMessageModel?,
) {
    sealed class ConversationDetail {
        /**
         * A one-on-one conversation, described by the other participant.
         */
        data class Single(
            val otherUserEid: String,
            val otherUserDisplayName: String?,
            val otherUserStateModel: UserModel.UserState,
        ) : ConversationDetail()

        /**
         * A group conversation; a null title lets the readers build one from the participants.
         */
        data class Group(
            val title: String?,
            val iconThumbnailUrl: String?,
            val numParticipants: Int,
        ) : ConversationDetail()
    }
}
