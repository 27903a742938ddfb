/*
 * Delegates the reactable toggle to the interactor, re-emitting its flow's results unchanged; an
 * exception from that flow reaches the caller.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<ComposeResult>.handleToggleReactable(
    interactor: ComposePollInteractor,
    reactable: ComposeAction.ToggleReactable
) {
    emitAll(
        interactor.toggleReactable(reactable)
    )
}
