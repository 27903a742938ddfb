/*
 * A cold flow that turns each emitted pair of localized groups into one search result, built from
 * a query and lists fixed at construction. Result queries yield a loaded list carrying the group
 * names, and suggestion queries yield the suggestion list.
 */
package com.vallelix.feature.search.global.results

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.usecase.model.GenericGroup
import com.vallelix.usecase.model.SearchModel
import com.vallelix.usecase.model.SuggestionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GlobalSearchResultsInteractorSubscribeMap(
        private val flow: Flow<Pair<GenericGroup, GenericGroup>>,
        private val values: Triple<Query, List<*>?, List<*>?>,
        private val featureToggles: FeatureToggleModel
) : Flow<GlobalSearchResultsResult> {
    override suspend fun collect(collector: FlowCollector<GlobalSearchResultsResult>) {
        // Every group pair produces exactly one emission, so each new group value re-sends a
        // result for the same query data.
        flow.collect {
            val (localizedBusinessUnit, localizedDepartment) = it
            val (query, messageItems, suggestions) = values
            val transform =
                when (query.type) {
                    Query.Type.RESULT -> {
                        GlobalSearchResultsResult.Loaded(
                                searchList = messageItems as? List<SearchModel> ?: listOf(),
                                query = query.query,
                                isFeedbackActive = featureToggles.searchFeedback,
                                localizedBusinessUnit = localizedBusinessUnit,
                                localizedDepartment = localizedDepartment,
                                3,
                        )
                    }
                    Query.Type.SUGGESTION -> {
                        GlobalSearchResultsResult.SuggestionsLoaded(
                                query = query.query,
                                suggestionsList = (suggestions as List<SuggestionModel>?).orEmpty(),
                        )
                    }
                }
            collector.emit(transform)
        }
    }
}
