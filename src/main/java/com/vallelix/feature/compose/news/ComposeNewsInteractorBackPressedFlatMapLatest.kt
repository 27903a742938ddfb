/*
 * Turns a back-press action into the interactor's flow and passes each of its values, in order, to
 * the given collector.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Handles [ComposeNewsAction.BackPressed] by delegating to
 * [ComposeNewsInteractor.onBackPressed].
 */
class ComposeNewsInteractorBackPressedFlatMapLatest(
    private val interactor: ComposeNewsInteractor
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Any>,
        value: ComposeNewsAction.BackPressed
    ) {
        // The call returns only after that flow finishes.
        flowCollector.emitAll(interactor.onBackPressed(value))
    }
}
