/*
 * Turns each pair of groups it receives into one FiltersLoaded result, sent downstream with the
 * same filter models every time.
 */
package com.vallelix.feature.search.global.results

import com.vallelix.usecase.model.GenericGroup

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class FilterModelsMapCollector<T>(
    private val collector: FlowCollector<GlobalSearchResultsResult>,
    private val filterModels: List<T>
) : FlowCollector<Pair<GenericGroup, GenericGroup>> {
    override suspend fun emit(value: Pair<GenericGroup, GenericGroup>) {
        // toList copies the models, so each result holds its own list.
        val models = filterModels.toList() as List<SearchGroupFilterDelegate<out Any>>
        collector.emit(GlobalSearchResultsResult.FiltersLoaded(models, value.first, value.second))
    }
}
