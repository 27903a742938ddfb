/*
 * Forwards only NavigateToDetailFromSuggestion actions to the wrapped collector. All other actions
 * are skipped.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToDetailFromSuggestionCollector(
    private val collector: FlowCollector<GlobalSearchResultsAction>
) : FlowCollector<GlobalSearchResultsAction> {
    override suspend fun emit(value: GlobalSearchResultsAction) {
        if (value is GlobalSearchResultsAction.NavigateToDetailFromSuggestion) {
            // Emit suspends until the downstream collector has handled the value.
            collector.emit(value)
        }
    }
}
