/*
 * Narrows a stream of results actions down to its Load actions only.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadFilter(
    private val upstream: Flow<GlobalSearchResultsAction>
) : Flow<GlobalSearchResultsAction.Load> {
    override suspend fun collect(collector: FlowCollector<GlobalSearchResultsAction.Load>) {
        // Each collect call re-collects upstream through a new filtering collector.
        upstream.collect(LoadFilterCollector(collector))
    }
}
