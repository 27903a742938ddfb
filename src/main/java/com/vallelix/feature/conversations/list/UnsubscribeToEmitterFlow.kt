/*
 * Narrows a ConversationsListAction stream to its UnsubscribeToEmitter values. collect hands
 * upstream a wrapping collector that type-checks every action and emits only matches downstream.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UnsubscribeToEmitterFlow(private val upstream: Flow<ConversationsListAction>) :
    Flow<ConversationsListAction.UnsubscribeToEmitter> {
    override suspend fun collect(collector: FlowCollector<ConversationsListAction.UnsubscribeToEmitter>) {
        // Every collect call collects upstream separately and suspends until it finishes.
        upstream.collect(
            UnsubscribeToEmitterCollector(collector),
        )
    }

    private class UnsubscribeToEmitterCollector(private val collector: FlowCollector<ConversationsListAction.UnsubscribeToEmitter>) :
        FlowCollector<ConversationsListAction> {
        override suspend fun emit(value: ConversationsListAction) {
            // Non-matching actions are skipped, and matches stay in upstream order.
            if (value is ConversationsListAction.UnsubscribeToEmitter) collector.emit(value)
        }
    }
}
