/*
 * Lazily narrows an action flow to SubscribeToConversations actions by wrapping each downstream
 * collector.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationsListInteractorSubscribeToConversationsActionFilter(private val upstream: Flow<ConversationsListAction>) : Flow<ConversationsListAction> {
    
    override suspend fun collect(collector: FlowCollector<ConversationsListAction>) {
        // Suspends until upstream completes, and each call to collect starts upstream again.
        upstream.collect(ConversationsListInteractorSubscribeToConversationsActionFilterCollector(collector))
    }
}
