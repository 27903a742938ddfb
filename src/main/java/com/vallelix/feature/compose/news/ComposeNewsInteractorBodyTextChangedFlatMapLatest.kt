/*
 * Feeds a body-text change to the interactor and emits everything its returned flow produces into
 * the supplied collector, one value at a time.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Handles [ComposeNewsAction.BodyTextChanged] by delegating to
 * [ComposeNewsInteractor.bodyTextChanged].
 */
class ComposeNewsInteractorBodyTextChangedFlatMapLatest(
    private val interactor: ComposeNewsInteractor
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Any>,
        value: ComposeNewsAction.BodyTextChanged
    ) {
        // An exception from the flow reaches the caller of invoke.
        flowCollector.emitAll(interactor.bodyTextChanged(value))
    }
}
