/*
 * Passes NavigateToDetail actions through to a typed downstream collector while discarding any
 * other GlobalSearchTypeAction it receives.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToDetailCollector(
    private val downstream: FlowCollector<GlobalSearchTypeAction.NavigateToDetail>,
) : FlowCollector<GlobalSearchTypeAction> {
    override suspend fun emit(value: GlobalSearchTypeAction) {
        // Awaiting downstream emit makes the upstream emitter wait too.
        if (value is GlobalSearchTypeAction.NavigateToDetail) {
            downstream.emit(value)
        }
    }
}
