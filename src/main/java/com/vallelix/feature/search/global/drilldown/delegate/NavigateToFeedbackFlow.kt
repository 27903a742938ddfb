package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow that lets only the navigate to feedback actions of the upstream flow through
class NavigateToFeedbackFlow(
    private val flow: Flow<GlobalSearchTypeAction>,
) : Flow<GlobalSearchTypeAction> {
    /**
     * Collection runs only when collected and goes through the filtering collector, so each
     * collection re-collects the upstream flow anew.
     */
    override suspend fun collect(collector: FlowCollector<GlobalSearchTypeAction>) {
        return flow.collect(NavigateToFeedbackCollector(collector))
    }
}
