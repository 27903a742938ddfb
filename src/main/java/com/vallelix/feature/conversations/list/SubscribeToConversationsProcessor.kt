/*
 * Forwards each update from the interactor's conversation subscription to the given collector,
 * suspending for as long as that flow runs.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SubscribeToConversationsProcessor(
    private val interactor: ConversationsListInteractor
) {
    suspend fun invoke(
        collector: FlowCollector<Any?>,
        action: ConversationsListAction.SubscribeToConversations
    ) {
        // For a subscription that keeps emitting, this call stays suspended until the flow ends or
        // the calling coroutine is cancelled.
        collector.emitAll(interactor.subscribeToConversations())
    }
}
