/*
 * Lazily turns a flow of result lists into query triples; each collection collects the source anew
 * through a QueryTripleCollector bound to the same query.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class QueryTripleFlow(
    private val source: Flow<List<SearchResultDelegate<out Any>>>,
    private val query: Query
) : Flow<Triple<Query, SearchParams?, List<SearchResultDelegate<out Any>>>> {
    override suspend fun collect(collector: FlowCollector<Triple<Query, SearchParams?, List<SearchResultDelegate<out Any>>>>) {
        source.collect(QueryTripleCollector(collector, query))
    }
}
