/*
 * Builds the root screen results for one user. It fetches the group types once, builds a
 * group-repository flow whose shape depends on whether the user is external, and forwards every
 * result it maps to the collector.
 */
package com.vallelix.feature.groupselection.peoplefilter

import com.vallelix.feature.groupselection.GroupSelectionAction
import com.vallelix.feature.groupselection.GroupSelectionResult
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.util.combineLatestWithPair
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest

// External users get their own groups; everyone else gets business unit and department availability.
class RootScreenFlatMapLatest(
    private val interactor: GroupSelectionForPeopleFilterInteractor,
    private val action: GroupSelectionAction.SubscribeToRootScreen
) : suspend (FlowCollector<GroupSelectionResult>, UserModel) -> Unit {
    override suspend fun invoke(flow: FlowCollector<GroupSelectionResult>, userModel: UserModel) {
        // Fetched before either branch, so both kinds of result carry the same group types; a null
        // value throws when the first result is mapped.
        val groupTypes = interactor.getGroupTypesUseCase.getGroupTypes(interactor.networkEid)

        val getGroupsFlow = if (userModel.isExternal()) {
            interactor
                .groupRepository
                .getGroupsFlow(GroupsCollectionType.EXTERNAL_MY_GROUPS)
                .mapLatest {
                    GroupSelectionResult.PeopleFilterResult.RootScreenLoadedExternalUser(
                        it,
                        groupTypes!!,
                        action.type
                    )
                }
        } else {
            // Only emptiness is reported: for example, zero business units and three departments
            // yield RootScreenLoaded(false, true, ...). mapLatest cancels an unfinished mapping
            // when a newer pair arrives.
            interactor
                .groupRepository
                .getGroupsFlow(GroupsCollectionType.BUSINESS_UNITS)
                .combineLatestWithPair(
                    interactor
                        .groupRepository
                        .getGroupsFlow(GroupsCollectionType.DEPARTMENTS)
                )
                .mapLatest { (businessUnits, departments) ->
                    GroupSelectionResult.PeopleFilterResult.RootScreenLoaded(
                        businessUnits.isNotEmpty(),
                        departments.isNotEmpty(),
                        groupTypes!!,
                        action.type
                    )
                }
        }

        // emitAll keeps collecting until the repository flow completes, so this call suspends for
        // as long as that flow stays open.
        flow.emitAll(getGroupsFlow)
    }
}
