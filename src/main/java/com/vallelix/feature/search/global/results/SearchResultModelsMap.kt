/*
 * When collected, subscribes to source and routes every list through SearchResultModelsCollector,
 * so each list arrives tagged with the query.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchResultModelsMap(
    private val source: Flow<List<*>>,
    private val query: Query
) : Flow<Triple<Query, List<*>, Nothing?>> {
    override suspend fun collect(collector: FlowCollector<Triple<Query, List<*>, Nothing?>>) {
        source.collect(SearchResultModelsCollector(collector, query))
    }
}
