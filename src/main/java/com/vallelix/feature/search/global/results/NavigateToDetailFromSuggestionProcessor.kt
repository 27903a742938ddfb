/*
 * Relays the interactor's flow for navigating to detail from a suggestion into the receiving
 * collector.
 */
package com.vallelix.feature.search.global.results

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class NavigateToDetailFromSuggestionProcessor(private val interactor: GlobalSearchResultsInteractor) {

    suspend fun FlowCollector<GlobalSearchResultsResult>.process(suggestion: GlobalSearchResultsAction.NavigateToDetailFromSuggestion) {
        // Returns only after that flow completes.
        emitAll(interactor.navigateToDetailFromSuggestions(suggestion))
    }
}
