/*
 * Relays the results of the interactor's start-new-conversation flow into the given collector, in
 * order, until that flow completes.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class StartNewConversationProcessor(
    private val interactor: ConversationsListInteractor
) {
    suspend fun invoke(
        collector: FlowCollector<Any?>,
        conversation: ConversationsListAction.StartNewConversation
    ) {
        // If this flow never completes, invoke keeps suspending, and the collector receives
        // whatever the interactor emits meanwhile.
        collector.emitAll(interactor.startNewConversation())
    }
}
