/*
 * Defines the actions of the conversations list as a sealed hierarchy, so a when over them can be
 * exhaustive. Each filter collector in this package passes one subtype downstream and drops the
 * rest.
 */
package com.vallelix.feature.conversations.list

/**
 * User intents of the conversations list.
 */
sealed class ConversationsListAction {
    /**
     * A data object gives equality by type and a readable toString, which suits actions that carry
     * no values.
     */
    data object InitMainTopBar : ConversationsListAction()

    /**
     * A null lastItemEid loads from the start of the list.
     */
    data class LoadConversations(
        val lastItemEid: String?,
        val isRefreshing: Boolean = false
    ) : ConversationsListAction()

    /**
     * Carries the eid that the next page should follow; it may be null.
     */
    data class LoadMoreConversations(val lastConversationEid: String?) : ConversationsListAction()

    data object LoadNewConversations : ConversationsListAction()

    data object SubscribeToConversations : ConversationsListAction()

    data object StartNewConversation : ConversationsListAction()

    /**
     * The four emitter actions carry no data, so the receiver tells them apart only by type.
     */
    data object SubscribeToEmitter : ConversationsListAction()

    data object UnsubscribeToEmitter : ConversationsListAction()

    data object ResumeSubscriptionToEmitter : ConversationsListAction()

    data object PauseSubscriptionToEmitter : ConversationsListAction()
}
