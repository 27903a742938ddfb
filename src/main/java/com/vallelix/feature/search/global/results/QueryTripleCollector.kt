/*
 * Tags every result list it receives with the fixed query and null search params, and forwards
 * each as one Triple downstream.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector

internal class QueryTripleCollector(
    private val collector: FlowCollector<Triple<Query, SearchParams?, List<SearchResultDelegate<out Any>>>>,
    private val query: Query
) : FlowCollector<List<SearchResultDelegate<out Any>>> {
    override suspend fun emit(value: List<SearchResultDelegate<out Any>>) {
        collector.emit(Triple(query, null, value))
    }
}
