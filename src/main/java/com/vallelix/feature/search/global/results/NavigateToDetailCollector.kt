/*
 * Forwards only NavigateToDetail actions to the wrapped collector. Every other action is
 * discarded.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToDetailCollector(
    private val collector: FlowCollector<GlobalSearchResultsAction>
) : FlowCollector<GlobalSearchResultsAction> {
    override suspend fun emit(value: GlobalSearchResultsAction) {
        // The value is passed on uncast, still typed as the broad action.
        if (value is GlobalSearchResultsAction.NavigateToDetail) {
            collector.emit(value)
        }
    }
}
