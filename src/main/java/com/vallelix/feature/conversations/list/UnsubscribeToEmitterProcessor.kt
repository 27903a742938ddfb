/*
 * Relays the interactor's unsubscribe-from-emitter flow into the given collector, emitting each
 * value in order until that flow completes.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class UnsubscribeToEmitterProcessor(
    private val interactor: ConversationsListInteractor
) {
    suspend fun invoke(
        collector: FlowCollector<Any?>,
        emitter: ConversationsListAction.UnsubscribeToEmitter
    ) {
        // invoke suspends here until the interactor's flow finishes, and any exception it throws
        // reaches the caller.
        collector.emitAll(interactor.unsubscribeToEmitter())
    }
}
