/*
 * Forwards only OpenFilters actions from a NewsListAction stream to the wrapped collector, and
 * silently discards every other action.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.FlowCollector

internal class OpenFiltersFilterCollector<T : NewsListAction.OpenFilters>(private val collector: FlowCollector<T>) : FlowCollector<NewsListAction> {

    override suspend fun emit(value: NewsListAction) {
        if (value is NewsListAction.OpenFilters) {
            collector.emit(value as T)
        }
    }

}
