/*
 * Forwards only LoadMore actions from a GlobalSearchTypeAction stream to a narrower downstream
 * collector and silently drops every other action.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreCollector(
    private val downstream: FlowCollector<GlobalSearchTypeAction.LoadMore>,
) : FlowCollector<GlobalSearchTypeAction> {
    override suspend fun emit(value: GlobalSearchTypeAction) {
        if (value is GlobalSearchTypeAction.LoadMore) {
            downstream.emit(value)
        }
    }
}
