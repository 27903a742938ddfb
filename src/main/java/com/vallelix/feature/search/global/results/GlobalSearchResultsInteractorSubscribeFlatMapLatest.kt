/*
 * Builds the results flow for one pair of query data and feature toggles. It joins the
 * business-unit and department group flows for the subscribed network, then passes them with the
 * query data to the mapping flow. Everything is relayed into the receiving collector, and upstream
 * failures become a single Error result instead of reaching the collector.
 */
package com.vallelix.feature.search.global.results

import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class GlobalSearchResultsInteractorSubscribeFlatMapLatest(
    private val interactor: GlobalSearchResultsInteractor,
    private val action: GlobalSearchResultsAction.Subscribe,
) : suspend FlowCollector<GlobalSearchResultsResult>.(Pair<Triple<Query, List<*>?, List<*>?>, FeatureToggleModel>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<GlobalSearchResultsResult>,
        pair: Pair<Triple<Query, List<*>?, List<*>?>, FeatureToggleModel>,
    ) {
        val (queryToSearchOrSuggestionTriple, featureToggles) = pair

        // combine emits nothing until both group flows have produced a value, then pairs the
        // latest of each whenever either one emits.
        val groupsFlow = interactor.getLocalizedGroupUseCase
            .executeCo(action.networkEid, GroupType.BUSINESS_UNIT.type)
            .combine(
                flow = interactor.getLocalizedGroupUseCase
                    .executeCo(action.networkEid, GroupType.DEPARTMENT.type),
                transform = { localizedBusinessUnit, localizedDepartment ->
                    localizedBusinessUnit to localizedDepartment
                },
            )

        val flow: Flow<GlobalSearchResultsResult> =
            GlobalSearchResultsInteractorSubscribeMap(groupsFlow, queryToSearchOrSuggestionTriple, featureToggles)
                .catch { emit(GlobalSearchResultsResult.Error(it)) }

        collector.emitAll(flow)
    }
}
