/*
 * Lazily maps a flow of group pairs to search results: nothing runs until it is collected, and
 * each collection re-collects the source through a fresh FilterModelsMapCollector.
 */
package com.vallelix.feature.search.global.results

import com.vallelix.usecase.model.GenericGroup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class FilterModelsMapFlow<T>(
    private val source: Flow<Pair<GenericGroup, GenericGroup>>,
    private val filterModels: List<T>
) : Flow<GlobalSearchResultsResult> {
    override suspend fun collect(collector: FlowCollector<GlobalSearchResultsResult>) {
        source.collect(FilterModelsMapCollector(collector, filterModels))
    }
}
