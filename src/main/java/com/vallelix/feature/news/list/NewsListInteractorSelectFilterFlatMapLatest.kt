/*
 * Answers a filter selection by emitting one OnFilterSelected result that carries the action's
 * filter state, so the selection passes through unchanged.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class NewsListInteractorSelectFilterFlatMapLatest {
    suspend operator fun invoke(collector: FlowCollector<NewsListResult>, filter: NewsListAction.SelectFilter) = with(collector) {
        val flow = flowOf(NewsListResult.OnFilterSelected(filter.filterState))
        emitAll(flow)
    }
}
