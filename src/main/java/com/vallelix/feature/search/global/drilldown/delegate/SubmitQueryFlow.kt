/*
 * Provides a cold SubmitQuery-only view of the action flow, re-collecting upstream through a new
 * SubmitQueryCollector for each collector.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitQueryFlow(
    private val upstream: Flow<GlobalSearchTypeAction>,
) : Flow<GlobalSearchTypeAction.SubmitQuery> {
    override suspend fun collect(collector: FlowCollector<GlobalSearchTypeAction.SubmitQuery>) {
        upstream.collect(SubmitQueryCollector(collector))
    }
}
