/*
 * Wraps each URL from the source flow in a Feedback navigation result, one per input, in order;
 * nothing is read until collected.
 */
package com.vallelix.feature.search.global.results

import com.vallelix.feature.search.global.SearchNavigation
import java.net.URL
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToFeedbackMap(private val source: Flow<URL>) : Flow<GlobalSearchResultsResult> {
    override suspend fun collect(collector: FlowCollector<GlobalSearchResultsResult>) {
        source.collect { collector.emit(GlobalSearchResultsResult.Navigate(SearchNavigation.Feedback(it))) }
    }
}
