/*
 * Relays the interactor's pause-subscription flow into the given collector. invoke suspends until
 * that flow completes.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class PauseSubscriptionToEmitterProcessor(
    private val interactor: ConversationsListInteractor
) {
    suspend fun invoke(
        collector: FlowCollector<Any?>,
        emitter: ConversationsListAction.PauseSubscriptionToEmitter
    ) {
        // Values reach the collector in the interactor's order, and any failure from that flow
        // propagates to the caller.
        collector.emitAll(interactor.pauseSubscriptionToEmitter())
    }
}
