/*
 * Passes every emission of the interactor's subscribe-to-emitter flow to the given collector,
 * returning once that flow completes.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SubscribeToEmitterProcessor(
    private val interactor: ConversationsListInteractor
) {
    suspend fun invoke(
        collector: FlowCollector<Any?>,
        emitter: ConversationsListAction.SubscribeToEmitter
    ) {
        // The flow's values and any exception pass through unchanged.
        collector.emitAll(interactor.subscribeToEmitter())
    }
}
