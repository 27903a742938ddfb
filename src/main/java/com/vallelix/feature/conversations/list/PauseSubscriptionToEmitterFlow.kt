/*
 * Narrows a ConversationsListAction stream to its PauseSubscriptionToEmitter values. collect
 * subscribes to upstream through a wrapping collector, which type-checks each value and forwards
 * only matches downstream.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PauseSubscriptionToEmitterFlow(private val upstream: Flow<ConversationsListAction>) :
    Flow<ConversationsListAction.PauseSubscriptionToEmitter> {
    override suspend fun collect(collector: FlowCollector<ConversationsListAction.PauseSubscriptionToEmitter>) {
        // Each collect call collects upstream anew and suspends until upstream completes.
        upstream.collect(
            PauseSubscriptionToEmitterCollector(collector),
        )
    }

    private class PauseSubscriptionToEmitterCollector(private val collector: FlowCollector<ConversationsListAction.PauseSubscriptionToEmitter>) :
        FlowCollector<ConversationsListAction> {
        override suspend fun emit(value: ConversationsListAction) {
            // Other actions are dropped, and matches keep their upstream order.
            if (value is ConversationsListAction.PauseSubscriptionToEmitter) collector.emit(value)
        }
    }
}
