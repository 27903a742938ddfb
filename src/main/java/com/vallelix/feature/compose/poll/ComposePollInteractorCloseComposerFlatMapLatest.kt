/*
 * Forwards a close-composer action to the interactor and relays its partial states into the given
 * collector.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ComposePollInteractorCloseComposerFlatMapLatest(
    private val interactor: ComposePollInteractor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ComposePartialState>,
        action: ComposeAction.CloseComposer,
    ) {
        // emitAll suspends until the interactor's flow completes or the coroutine is cancelled.
        collector.emitAll(interactor.closeComposer(action))
    }
}
