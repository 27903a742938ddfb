/*
 * Reports a failure while loading default recipient groups as one Error result, with no
 * loading-state result.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.FlowCollector

internal class NewsListInteractorLoadDefaultRecipientGroupsErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<NewsListResult>, e: Throwable) = with(collector) {
        emit(NewsListResult.Error(e))
    }
}
