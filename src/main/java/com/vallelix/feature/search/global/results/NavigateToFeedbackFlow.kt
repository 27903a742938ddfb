/*
 * Flow that yields only the NavigateToFeedback actions of its upstream, in upstream order.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToFeedbackFlow(private val upstream: Flow<GlobalSearchResultsAction>) : Flow<GlobalSearchResultsAction> {
    override suspend fun collect(collector: FlowCollector<GlobalSearchResultsAction>) {
        // An empty or non-matching upstream completes without emitting anything.
        upstream.collect(NavigateToFeedbackCollector(collector))
    }
}
