/*
 * Narrows a stream of results actions to its Subscribe actions and drops all other kinds.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeFilter3(
    private val upstream: Flow<GlobalSearchResultsAction>
) : Flow<GlobalSearchResultsAction.Subscribe> {
    override suspend fun collect(collector: FlowCollector<GlobalSearchResultsAction.Subscribe>) {
        // Each collect wraps the caller's collector anew and re-collects upstream from the start.
        upstream.collect(SubscribeFilter3Collector(collector))
    }
}
