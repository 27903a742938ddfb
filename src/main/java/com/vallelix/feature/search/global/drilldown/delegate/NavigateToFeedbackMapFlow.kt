/*
 * Lazily maps an upstream flow into feedback navigation results: each collect call collects
 * upstream through NavigateToFeedbackMapCollector.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class NavigateToFeedbackMapFlow(private val upstream: Flow<Any?>) :
    Flow<GlobalSearchTypeResult> {
    override suspend fun collect(collector: FlowCollector<GlobalSearchTypeResult>) {
        upstream.collect(NavigateToFeedbackMapCollector(collector))
    }
}
