/*
 * Relays the partial states produced by the interactor for a save-poll-changes action into the
 * given collector.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ComposePollInteractorSavePollChangesFlatMapLatest(
    private val interactor: ComposePollInteractor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ComposePartialState>,
        action: ComposeAction.SavePollChanges,
    ) {
        // Suspends until the interactor's flow completes or the caller is cancelled.
        collector.emitAll(interactor.savePollChanges(action))
    }
}
