/*
 * Reconnects presence for each Boolean received, passing that flag to every connect call, then
 * emits Unit downstream.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

class ResumeSubscriptionEmitterCollector(
    private val collector: FlowCollector<Unit>,
    private val interactor: ConversationsListInteractor
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Only the first network eid is used; if none is available, nothing reconnects.
        interactor.networkEid.firstOrNull()?.let { network ->
            // Resume observing active Emitter channel
            interactor.emitterSubscriptionStatusFlow.value = true
            interactor.presenceService.connect(network, value)
            interactor.channelEidsSet.forEach { channelId ->
                interactor.presenceService.connect(channelId, value)
            }
        }
        // This runs even when reconnection was skipped, so downstream gets one Unit per value.
        collector.emit(Unit)
    }
}
