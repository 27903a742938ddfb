package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each emitted list unchanged into a NewsLoaded result, one result per list.
 */
class NewsListInteractorSubscribeToDataInlinedMap12<T>(private val `collector`: FlowCollector<NewsListResult>) : FlowCollector<List<Any?>> {
    override suspend fun emit(value: List<Any?>) {
        return collector.emit(NewsListResult.NewsLoaded(value))
    }
}
