/*
 * Forwards only NavigateToFeedback actions to the wrapped collector and silently drops all others.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToFeedbackCollector(
    private val collector: FlowCollector<GlobalSearchResultsAction>
) : FlowCollector<GlobalSearchResultsAction> {
    override suspend fun emit(value: GlobalSearchResultsAction) {
        // When the value does not match, emit returns at once without touching downstream.
        if (value is GlobalSearchResultsAction.NavigateToFeedback) {
            collector.emit(value)
        }
    }
}
