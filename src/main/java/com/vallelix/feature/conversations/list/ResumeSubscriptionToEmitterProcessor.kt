/*
 * Relays every value of the interactor's resume-subscription flow to the given collector,
 * finishing only when that flow completes.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ResumeSubscriptionToEmitterProcessor(
    private val interactor: ConversationsListInteractor
) {
    suspend fun invoke(
        collector: FlowCollector<Any?>,
        emitter: ConversationsListAction.ResumeSubscriptionToEmitter
    ) {
        // Resuming goes entirely through the interactor. This method forwards its emissions and
        // any exception unchanged.
        collector.emitAll(interactor.resumeSubscriptionToEmitter())
    }
}
