/*
 * Hands a reactable toggle to the interactor and forwards every value of the flow it returns to
 * the caller's collector, in order.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Handles [ComposeNewsAction.ToggleReactable] by delegating to
 * [ComposeNewsInteractor.toggleReactable].
 */
class ComposeNewsInteractorToggleReactableFlatMapLatest(
    private val interactor: ComposeNewsInteractor
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Any>,
        value: ComposeNewsAction.ToggleReactable
    ) {
        // invoke returns only once this flow completes or fails.
        flowCollector.emitAll(interactor.toggleReactable(value))
    }
}
