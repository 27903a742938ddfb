/*
 * Forwards Subscribe values to downstream and drops any other value.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector

class SubscribeFilter3Collector<T>(
    private val downstream: FlowCollector<GlobalSearchResultsAction.Subscribe>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Filtered-out values return at once without suspending, so upstream moves on immediately.
        if (value is GlobalSearchResultsAction.Subscribe) {
            downstream.emit(value)
        }
    }
}
