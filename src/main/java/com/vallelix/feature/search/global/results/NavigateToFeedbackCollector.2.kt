package com.vallelix.feature.search.global.results

import com.vallelix.feature.search.global.SearchNavigation
import java.net.URL
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts each feedback URL into a Navigate result carrying SearchNavigation.Feedback, passing it
 * downstream unchanged otherwise.
 */
internal class NavigateToFeedbackCollector(private val collector: FlowCollector<GlobalSearchResultsResult>) :
    FlowCollector<URL> {
    override suspend fun emit(value: URL) {
        collector.emit(GlobalSearchResultsResult.Navigate(SearchNavigation.Feedback(value)))
    }
}
