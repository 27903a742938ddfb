package com.vallelix.feature.conversations.list

/**
 * One row of the conversations list; statusText and statusColor are null for group conversations and
 * for users without a known presence.
 */
data class ConversationUiModel(
    val eid: String,
    val isNewLocalConversation: Boolean,
    val isSingle: Boolean,
    val userEidInConversation: String?,
    val otherUserDisplayName: String?,
    val isOtherUserDeleted: Boolean,
    val avatarUrl: String?,
    val title: String,
    val subtitle: String,
    val authorFirstName: String?,
    val bodyText: String,
    val lastUpdated: String,
    val isRead: Boolean,
    val statusText: String?,
    val statusColor: Int?,
    val isDndEnabled: Boolean,
) {
    /** The other participant of a one-on-one conversation. */
    val otherUserEid: String? get() = userEidInConversation

    /** A conversation with exactly one other participant. */
    val isOneOnOne: Boolean get() = isSingle
}
