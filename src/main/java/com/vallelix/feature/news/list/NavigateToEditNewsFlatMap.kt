/*
 * Maps a NavigateToEditNews action to a single OnNavigateToEditNews result that carries the
 * action's newsEid on to the collector.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class NavigateToEditNewsFlatMap {

    suspend operator fun invoke(collector: FlowCollector<NewsListResult>, news: NewsListAction.NavigateToEditNews) {
        collector.emitAll(flowOf(NewsListResult.OnNavigateToEditNews(news.newsEid)))
    }

}
