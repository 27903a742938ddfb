/*
 * Forwards Subscribe values to downstream and ignores every other value.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector

class SubscribeFilter2Collector<T>(
    private val downstream: FlowCollector<GlobalSearchResultsAction.Subscribe>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Because emit awaits downstream, delivery of forwarded values stays in their original
        // order.
        if (value is GlobalSearchResultsAction.Subscribe) {
            downstream.emit(value)
        }
    }
}
