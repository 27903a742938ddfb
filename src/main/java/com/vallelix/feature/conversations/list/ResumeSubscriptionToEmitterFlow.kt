/*
 * Narrows a ConversationsListAction stream to its ResumeSubscriptionToEmitter values. collect
 * passes upstream a wrapper collector that checks each action's type and emits only matches to the
 * downstream collector.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ResumeSubscriptionToEmitterFlow(private val upstream: Flow<ConversationsListAction>) :
    Flow<ConversationsListAction.ResumeSubscriptionToEmitter> {
    override suspend fun collect(collector: FlowCollector<ConversationsListAction.ResumeSubscriptionToEmitter>) {
        // Every collect starts a separate upstream collection that lasts as long as upstream does.
        upstream.collect(
            ResumeSubscriptionToEmitterCollector(collector),
        )
    }

    private class ResumeSubscriptionToEmitterCollector(private val collector: FlowCollector<ConversationsListAction.ResumeSubscriptionToEmitter>) :
        FlowCollector<ConversationsListAction> {
        override suspend fun emit(value: ConversationsListAction) {
            // Non-matching actions are discarded, and matches pass through in order.
            if (value is ConversationsListAction.ResumeSubscriptionToEmitter) collector.emit(value)
        }
    }
}
