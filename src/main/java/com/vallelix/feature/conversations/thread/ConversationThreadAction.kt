/*
 * Defines the closed set of requests a conversation thread can make. Each variant except the
 * settings one carries the ids it acts on. Because the class is sealed, a when over it must cover
 * each variant or add an else branch.
 */
package com.vallelix.feature.conversations.thread

sealed class ConversationThreadAction {

    data class OpenUserProfile(
        val conversationEid: String
    ) : ConversationThreadAction()

    data class SubscribeToMessages(
        val conversationEid: String
    ) : ConversationThreadAction()

    data class SubscribeToPresence(
        val conversationEid: String
    ) : ConversationThreadAction()

    data class SubscribeToEmitter(
        val conversationEid: String
    ) : ConversationThreadAction()

    data class LeaveConversation(
        val conversationEid: String
    ) : ConversationThreadAction()

    data class LoadConversation(
        val conversationEid: String
    ) : ConversationThreadAction()

    /**
     * Unlike the variants above, this pairs a local conversation id with another user's id.
     */
    data class ListenForConversationUpgrade(
        val localConversationEid: String,
        val otherUserEid: String
    ) : ConversationThreadAction()

    data class StartNewConversation(
        val userEids: List<String>
    ) : ConversationThreadAction()

    data class LoadMessages(
        val conversationEid: String,
        val isFromPagination: Boolean
    ) : ConversationThreadAction()

    /**
     * Holds no data, so one shared instance stands for every such request.
     */
    data object OpenConversationSettings : ConversationThreadAction()
}
