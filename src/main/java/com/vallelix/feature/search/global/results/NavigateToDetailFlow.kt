/*
 * Flow that emits only the NavigateToDetail actions from its upstream, keeping their order.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToDetailFlow(private val upstream: Flow<GlobalSearchResultsAction>) : Flow<GlobalSearchResultsAction> {
    override suspend fun collect(collector: FlowCollector<GlobalSearchResultsAction>) {
        // Every collector gets its own upstream collection and its own filter.
        upstream.collect(NavigateToDetailCollector(collector))
    }
}
