/*
 * Forwards only NavigateToDrilldown actions to the wrapped collector. Any other action is dropped.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToDrilldownCollector(
    private val collector: FlowCollector<GlobalSearchResultsAction>
) : FlowCollector<GlobalSearchResultsAction> {
    override suspend fun emit(value: GlobalSearchResultsAction) {
        // An exception from the downstream emit propagates back into the upstream collection.
        if (value is GlobalSearchResultsAction.NavigateToDrilldown) {
            collector.emit(value)
        }
    }
}
