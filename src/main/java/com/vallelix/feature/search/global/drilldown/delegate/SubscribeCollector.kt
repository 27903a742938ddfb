/*
 * Filters a GlobalSearchTypeAction stream down to Subscribe actions, handing each match to the
 * downstream collector in arrival order.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeCollector(
    private val downstream: FlowCollector<GlobalSearchTypeAction.Subscribe>,
) : FlowCollector<GlobalSearchTypeAction> {
    override suspend fun emit(value: GlobalSearchTypeAction) {
        if (value is GlobalSearchTypeAction.Subscribe) {
            downstream.emit(value)
        }
    }
}
