/*
 * Flow that yields only the NavigateToDrilldown actions of its upstream, in order.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToDrilldownFlow(private val upstream: Flow<GlobalSearchResultsAction>) : Flow<GlobalSearchResultsAction> {
    override suspend fun collect(collector: FlowCollector<GlobalSearchResultsAction>) {
        // Each collect subscribes to upstream anew, so nothing is shared between collectors.
        upstream.collect(NavigateToDrilldownCollector(collector))
    }
}
