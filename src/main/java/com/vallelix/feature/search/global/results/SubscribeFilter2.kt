/*
 * Narrows a stream of results actions to its Subscribe actions and drops all other kinds.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeFilter2(
    private val upstream: Flow<GlobalSearchResultsAction>
) : Flow<GlobalSearchResultsAction.Subscribe> {
    override suspend fun collect(collector: FlowCollector<GlobalSearchResultsAction.Subscribe>) {
        // Each collect starts a new upstream collection, and no state is shared between calls.
        upstream.collect(SubscribeFilter2Collector(collector))
    }
}
