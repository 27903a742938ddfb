/*
 * Answers an open-filters action by emitting exactly one OpenFilters result, without reading
 * anything from the action itself.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class NewsListInteractorOpenFiltersFlatMapLatest {
    suspend operator fun invoke(collector: FlowCollector<NewsListResult>, filters: NewsListAction.OpenFilters) = with(collector) {
        val flow = flowOf(NewsListResult.OpenFilters)
        emitAll(flow)
    }
}
