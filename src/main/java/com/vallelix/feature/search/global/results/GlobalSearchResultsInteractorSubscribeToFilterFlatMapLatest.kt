/*
 * Given the current filters, joins the business-unit and department group flows for the subscribed
 * network into pairs. It then relays the filter mapping flow built from those pairs into the
 * receiving collector.
 */
package com.vallelix.feature.search.global.results

import com.vallelix.module.data.model.domain.GroupType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class GlobalSearchResultsInteractorSubscribeToFilterFlatMapLatest(
    private val interactor: GlobalSearchResultsInteractor,
    private val action: GlobalSearchResultsAction.Subscribe,
) : suspend FlowCollector<GlobalSearchResultsResult>.(List<Filter>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<GlobalSearchResultsResult>,
        filters: List<Filter>,
    ) {
        val flow = interactor.getLocalizedGroupUseCase
            .executeCo(action.networkEid, GroupType.BUSINESS_UNIT.type)
            .combine(
                flow = interactor.getLocalizedGroupUseCase
                    .executeCo(action.networkEid, GroupType.DEPARTMENT.type),
                transform = { localizedBusinessUnit, localizedDepartment ->
                    localizedBusinessUnit to localizedDepartment
                },
            )

        // With no catch around it, any exception from the group flows or the mapping flow reaches
        // the caller of invoke.
        collector.emitAll(GlobalSearchResultsInteractorSubscribeToFilterMap(flow, filters))
    }
}
