package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler for fetching news; the loading indicator must be cleared before the error reaches
 * the collector.
 */
internal class NewsListInteractorFetchNewsErrorHandler {
    // Ends the loading state before reporting the error.
    suspend operator fun invoke(collector: FlowCollector<NewsListResult>, e: Throwable) = with(collector) {
        emit(NewsListResult.IsLoadingStateUpdated(false))
        emit(NewsListResult.Error(e))
    }
}
