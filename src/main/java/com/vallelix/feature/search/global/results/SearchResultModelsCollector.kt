/*
 * Tags each incoming list with the fixed query and forwards it downstream as Triple(query, list,
 * null).
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector

internal class SearchResultModelsCollector(
    private val collector: FlowCollector<Triple<Query, List<*>, Nothing?>>,
    private val query: Query
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        collector.emit(Triple(query, value, null))
    }
}
