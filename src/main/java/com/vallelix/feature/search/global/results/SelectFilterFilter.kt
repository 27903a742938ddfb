/*
 * Narrows a stream of results actions to its SelectFilter actions and drops all other kinds.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectFilterFilter(
    private val upstream: Flow<GlobalSearchResultsAction>
) : Flow<GlobalSearchResultsAction.SelectFilter> {
    override suspend fun collect(collector: FlowCollector<GlobalSearchResultsAction.SelectFilter>) {
        // The collector is wrapped again on every collect, so no state carries over between
        // collections.
        upstream.collect(SelectFilterFilterCollector(collector))
    }
}
