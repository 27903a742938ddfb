/*
 * Maps each ((query, search model), has-more flag) value into a LoadingSucceed result and passes
 * it downstream. Before emitting, it adds localized business-unit and department groups, which it
 * fetches for the delegate's network through the delegate's use case.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.usecase.model.SearchModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class GlobalSearchTypeInteractorDelegateSubscribeMapCollector(
    private val collector: FlowCollector<GlobalSearchTypeResult>,
    private val delegate: GlobalSearchTypeInteractorDelegate,
) : FlowCollector<Pair<Pair<String, SearchModel>, Boolean>> {
    override suspend fun emit(value: Pair<Pair<String, SearchModel>, Boolean>) {
        val hasMoreItems = value.second
        val pair = value.first
        val searchModel = pair.second
        val query = pair.first
        val type = searchModel.searchItemType
        val totalItems = searchModel.numberOfHits
        val items = searchModel.results
        // Waits for just the first emission of the group flow. Both lookups run in sequence for
        // every upstream value, and nothing is cached. If a group flow completes empty, first
        // throws and no result is emitted.
        val businessUnits =
            delegate.getLocalizedGroupUseCase.executeCo(
                delegate.networkEid,
                GroupType.BUSINESS_UNIT.type
            ).first()
        val departments =
            delegate.getLocalizedGroupUseCase.executeCo(
                delegate.networkEid,
                GroupType.DEPARTMENT.type
            ).first()
        // The arguments are positional, so their order must match the LoadingSucceed constructor.
        collector.emit(
            GlobalSearchTypeResult.LoadingSucceed(
                query,
                items,
                hasMoreItems,
                totalItems,
                type,
                businessUnits,
                departments
            )
        )
    }
}
