/*
 * Forwards SelectFilter values to downstream and ignores everything else.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector

class SelectFilterFilterCollector<T>(
    private val downstream: FlowCollector<GlobalSearchResultsAction.SelectFilter>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Emitting downstream suspends this emit, so a slow consumer also slows upstream.
        if (value is GlobalSearchResultsAction.SelectFilter) {
            downstream.emit(value)
        }
    }
}
