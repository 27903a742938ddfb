/*
 * Forwards SubmitQuery values to downstream and drops any other value.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector

class SubmitQueryFilterCollector<T>(
    private val downstream: FlowCollector<GlobalSearchResultsAction.SubmitQuery>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is unconstrained, so this runtime check is what keeps other values out.
        if (value is GlobalSearchResultsAction.SubmitQuery) {
            downstream.emit(value)
        }
    }
}
