/*
 * Collector adapter that wraps every received FilterModel in a FilterSelected result and passes it
 * to the downstream collector.
 */
package com.vallelix.feature.search.global.results

import com.vallelix.usecase.model.FilterModel
import kotlinx.coroutines.flow.FlowCollector

internal class SelectFilterCollector(private val collector: FlowCollector<GlobalSearchResultsResult>) : FlowCollector<FilterModel> {
    override suspend fun emit(value: FilterModel) {
        collector.emit(GlobalSearchResultsResult.FilterSelected(value))
    }
}
