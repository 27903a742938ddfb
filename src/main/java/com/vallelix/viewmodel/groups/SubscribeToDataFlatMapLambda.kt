/*
 * Expands a loaded group list into (group, collection type) pairs, choosing the source from the
 * LoadData action: a lone business unit goes to interactor.loadDepartmentsForUnit, local
 * departments with a parentEid go to interactor.loadUnitForDepartments, and anything else is
 * tagged with the action's type. All emissions of the chosen flow are forwarded to the collector.
 */
package com.vallelix.viewmodel.groups

import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupsCollectionType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class SubscribeToDataFlatMapLambda(
    private val action: GroupsListAction.LoadData,
    private val interactor: GroupsListInteractor
) : suspend (FlowCollector<List<Pair<GroupModel, GroupsCollectionType>>>, List<GroupModel>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<List<Pair<GroupModel, GroupsCollectionType>>>,
        groups: List<GroupModel>
    ) {
        collector.emitAll(
            when {
                // Exactly one group is required; zero or several units fall through to plain
                // tagging.
                action.groupsType == GroupsCollectionType.MY_BUSINESS_UNITS && groups.size == 1 -> {
                    interactor.loadDepartmentsForUnit(
                        action,
                        groups
                    )
                }
                action.groupsType == GroupsCollectionType.MY_LOCAL_DEPARTMENTS && action.parentEid != null -> {
                    interactor.loadUnitForDepartments(
                        action,
                        groups
                    )
                }
                else -> flowOf(groups.map { it to action.groupsType })
            }
        )
    }
}
