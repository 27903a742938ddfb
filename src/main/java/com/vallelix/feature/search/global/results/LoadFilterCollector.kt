/*
 * Passes Load values through to the downstream collector and drops every other value without
 * error.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector

class LoadFilterCollector<T>(
    private val downstream: FlowCollector<GlobalSearchResultsAction.Load>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is unconstrained, so the type is checked at runtime for each value.
        if (value is GlobalSearchResultsAction.Load) {
            downstream.emit(value)
        }
    }
}
