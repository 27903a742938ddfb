/*
 * Relays the partial states from the interactor's poll loading for a load-poll action into the
 * given collector.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ComposePollInteractorLoadPollFlatMapLatest(
    private val interactor: ComposePollInteractor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ComposePartialState>,
        action: ComposeAction.LoadPoll,
    ) {
        // Suspends until the interactor's flow completes, so states arrive in order.
        collector.emitAll(interactor.loadPoll(action))
    }
}
