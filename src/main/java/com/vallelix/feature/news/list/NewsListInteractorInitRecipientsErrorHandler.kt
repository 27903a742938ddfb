/*
 * Reports a failure while initialising recipients as one Error result, leaving the loading state
 * untouched.
 */
package com.vallelix.feature.news.list

import kotlinx.coroutines.flow.FlowCollector

internal class NewsListInteractorInitRecipientsErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<NewsListResult>, e: Throwable) = with(collector) {
        emit(NewsListResult.Error(e))
    }
}
