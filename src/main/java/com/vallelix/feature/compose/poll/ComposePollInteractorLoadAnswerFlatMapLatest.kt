/*
 * Relays the partial states from the interactor's answer loading, started by a load-poll action,
 * into the given collector.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ComposePollInteractorLoadAnswerFlatMapLatest(
    private val interactor: ComposePollInteractor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ComposePartialState>,
        action: ComposeAction.LoadPoll,
    ) {
        // emitAll returns only once that flow completes or the coroutine is cancelled.
        collector.emitAll(interactor.loadAnswer(action))
    }
}
