/*
 * Resolves a subscribe action into one triple of the shape emitGroupsOfTriple takes. An eid that
 * RootGroupEid.parse accepts yields nulls plus the root collection type; any other eid is looked
 * up in the repository.
 */
package com.vallelix.feature.groupselection.peoplefilter

import com.vallelix.extensions.filterSome
import com.vallelix.feature.groupselection.GroupSelectionAction
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.ui.models.RootGroupEid
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal suspend fun FlowCollector<Triple<String?, GroupModel?, GroupsCollectionType>>.emitSubscribedGroups(
    action: GroupSelectionAction.SubscribeToGroups,
    interactor: GroupSelectionForPeopleFilterInteractor
) {
    if (RootGroupEid.parse(action.parentGroupEid) != null) {
        emit(Triple(null, null, interactor.getGroupCollectionTypeForRootGroup(action.parentGroupEid)))
    } else {
        val groupFlow = interactor.groupRepository.getGroupFlow(action.parentGroupEid).filterSome()
        // Takes only the first value of the filtered flow; if that flow completes empty, first()
        // throws NoSuchElementException.
        val group = groupFlow.first()
        emit(Triple(group.eid, group, interactor.getGroupCollectionType(group.groupType)))
    }
}
