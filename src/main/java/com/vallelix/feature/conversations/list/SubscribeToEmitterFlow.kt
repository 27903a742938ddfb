/*
 * Narrows a ConversationsListAction stream to its SubscribeToEmitter values. collect routes
 * upstream through a private collector that forwards only matching actions to the downstream
 * collector.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeToEmitterFlow(private val upstream: Flow<ConversationsListAction>) :
    Flow<ConversationsListAction.SubscribeToEmitter> {
    override suspend fun collect(collector: FlowCollector<ConversationsListAction.SubscribeToEmitter>) {
        // Each collect call starts its own upstream collection and returns when upstream
        // completes.
        upstream.collect(
            SubscribeToEmitterCollector(collector),
        )
    }

    private class SubscribeToEmitterCollector(private val collector: FlowCollector<ConversationsListAction.SubscribeToEmitter>) :
        FlowCollector<ConversationsListAction> {
        override suspend fun emit(value: ConversationsListAction) {
            // Other action types are ignored, and order among matches is kept.
            if (value is ConversationsListAction.SubscribeToEmitter) collector.emit(value)
        }
    }
}
