/*
 * Narrows a stream of results actions to its SubmitQuery actions and drops every other kind.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitQueryFilter(
    private val upstream: Flow<GlobalSearchResultsAction>
) : Flow<GlobalSearchResultsAction.SubmitQuery> {
    override suspend fun collect(collector: FlowCollector<GlobalSearchResultsAction.SubmitQuery>) {
        // Each collection of this flow starts its own collection of upstream with a new wrapper.
        upstream.collect(SubmitQueryFilterCollector(collector))
    }
}
