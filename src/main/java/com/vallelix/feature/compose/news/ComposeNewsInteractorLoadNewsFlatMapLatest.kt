/*
 * Runs the interactor's load for a LoadNews action and relays each value it emits to the
 * collector.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Handles [ComposeNewsAction.LoadNews] by delegating to
 * [ComposeNewsInteractor.loadNews].
 */
class ComposeNewsInteractorLoadNewsFlatMapLatest(
    private val interactor: ComposeNewsInteractor
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Any>,
        value: ComposeNewsAction.LoadNews
    ) {
        // The collector is typed Any, so values of any type pass through unchanged.
        flowCollector.emitAll(interactor.loadNews(value))
    }
}
