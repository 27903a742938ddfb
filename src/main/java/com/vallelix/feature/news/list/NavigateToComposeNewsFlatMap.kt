/*
 * Answers a NavigateToComposeNews action with exactly one OnNavigateToComposeNews result. The
 * action's own contents are never read.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class NavigateToComposeNewsFlatMap {

    suspend operator fun invoke(collector: FlowCollector<NewsListResult>, news: NewsListAction.NavigateToComposeNews) {
        collector.emitAll(flowOf(NewsListResult.OnNavigateToComposeNews))
    }

}
