/*
 * Passes a title-text change to the interactor and emits each value of the resulting flow, in
 * order, into the caller's collector.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Handles [ComposeNewsAction.TitleTextChanged] by delegating to
 * [ComposeNewsInteractor.titleTextChanged].
 */
class ComposeNewsInteractorTitleTextChangedFlatMapLatest(
    private val interactor: ComposeNewsInteractor
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Any>,
        value: ComposeNewsAction.TitleTextChanged
    ) {
        // This suspends until that flow completes, so invoke returns only afterwards.
        flowCollector.emitAll(interactor.titleTextChanged(value))
    }
}
