/*
 * Flow that narrows its upstream to NavigateToDetailFromSuggestion actions, keeping upstream
 * order.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToDetailFromSuggestionFlow(private val upstream: Flow<GlobalSearchResultsAction>) : Flow<GlobalSearchResultsAction> {
    override suspend fun collect(collector: FlowCollector<GlobalSearchResultsAction>) {
        // Collection runs in the caller's coroutine, so cancelling it also stops the upstream
        // collection.
        upstream.collect(NavigateToDetailFromSuggestionCollector(collector))
    }
}
