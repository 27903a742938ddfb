/*
 * Flow that yields only the ChangeQuery actions from its upstream, in upstream order.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeQueryFlow(private val upstream: Flow<GlobalSearchResultsAction>) : Flow<GlobalSearchResultsAction> {
    override suspend fun collect(collector: FlowCollector<GlobalSearchResultsAction>) {
        // Each collect call collects upstream again through a fresh filtering collector.
        upstream.collect(ChangeQueryCollector(collector))
    }
}
