/*
 * Adapts an upstream flow of URLs into feedback navigation results, one Navigate result per
 * element.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.feature.search.global.SearchNavigation

import java.net.URL

import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToFeedbackMapCollector<T>(private val collector: FlowCollector<GlobalSearchTypeResult>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each element must be a URL, or the cast fails.
        val url = value as URL
        collector.emit(GlobalSearchTypeResult.Navigate(SearchNavigation.Feedback(url)))
    }
}
