/*
 * Forwards only ChangeQuery actions to the wrapped collector. Every other action is dropped
 * without error.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeQueryCollector(
    private val collector: FlowCollector<GlobalSearchResultsAction>
) : FlowCollector<GlobalSearchResultsAction> {
    override suspend fun emit(value: GlobalSearchResultsAction) {
        if (value is GlobalSearchResultsAction.ChangeQuery) {
            // Suspends until downstream has handled the value, so nothing is buffered.
            collector.emit(value)
        }
    }
}
