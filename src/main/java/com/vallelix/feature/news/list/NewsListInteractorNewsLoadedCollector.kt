/*
 * Wraps each news list it receives, empty ones included, in a NewsLoaded result and forwards it to
 * the wrapped collector.
 */
package com.vallelix.feature.news.list

import com.vallelix.module.data.model.domain.NewsModel
import kotlinx.coroutines.flow.FlowCollector

class NewsListInteractorNewsLoadedCollector<T>(private val `collector`: FlowCollector<NewsListResult>) : FlowCollector<List<NewsModel>> {
    override suspend fun emit(value: List<NewsModel>) {
        return collector.emit(NewsListResult.NewsLoaded(value))
    }
}
