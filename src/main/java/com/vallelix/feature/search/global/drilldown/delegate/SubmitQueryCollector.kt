/*
 * Lets only SubmitQuery actions reach the downstream collector; other action types return
 * immediately without emitting anything.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.FlowCollector

internal class SubmitQueryCollector(
    private val downstream: FlowCollector<GlobalSearchTypeAction.SubmitQuery>,
) : FlowCollector<GlobalSearchTypeAction> {
    override suspend fun emit(value: GlobalSearchTypeAction) {
        if (value is GlobalSearchTypeAction.SubmitQuery) {
            downstream.emit(value)
        }
    }
}
