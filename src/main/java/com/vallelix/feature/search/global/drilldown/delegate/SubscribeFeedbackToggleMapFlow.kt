/*
 * Turns an upstream toggle flow into a Boolean feedback-flag flow; each collect call re-collects
 * upstream through SubscribeFeedbackToggleMapCollector.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SubscribeFeedbackToggleMapFlow(private val upstream: Flow<Any?>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SubscribeFeedbackToggleMapCollector(collector))
    }
}
