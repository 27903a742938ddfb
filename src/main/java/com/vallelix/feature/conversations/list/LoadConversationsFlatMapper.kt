/*
 * Relays each HandleConversationList action from interactor.loadConversations to the collector
 * until that flow completes.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class LoadConversationsFlatMapper(private val interactor: ConversationsListInteractor) {
    operator suspend fun invoke(collector: FlowCollector<ConversationsListAction.HandleConversationList>, action: ConversationsListAction) {
        // Other action types throw ClassCastException, and the cast narrows action for the
        // interactor call.
        action as ConversationsListAction.LoadConversations
        collector.emitAll(
            interactor.loadConversations(action),
        )
    }
}
