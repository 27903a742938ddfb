/*
 * When collected, subscribes to the FilterModel source and emits one FilterSelected result per
 * model through SelectFilterCollector, keeping their order.
 */
package com.vallelix.feature.search.global.results

import com.vallelix.usecase.model.FilterModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectFilterMap(private val source: Flow<FilterModel>) : Flow<GlobalSearchResultsResult> {
    override suspend fun collect(collector: FlowCollector<GlobalSearchResultsResult>) {
        source.collect(SelectFilterCollector(collector))
    }
}
