/*
 * Subscribes to the groups under an already resolved parent and relays each mapped result. The
 * network's group types are fetched once, then the repository's groups flow for that collection
 * type and parent passes through mapGroupsForSubscription.
 */
package com.vallelix.feature.groupselection.peoplefilter

import com.vallelix.feature.groupselection.GroupSelectionAction
import com.vallelix.feature.groupselection.GroupSelectionResult
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupsCollectionType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<GroupSelectionResult>.emitGroupsOfTriple(
    interactor: GroupSelectionForPeopleFilterInteractor,
    triple: Triple<String?, GroupModel?, GroupsCollectionType>,
    action: GroupSelectionAction.SubscribeToGroups
) {
    val (parentEid, group, collectionType) = triple

    val groupTypes = interactor.getGroupTypesUseCase.getGroupTypes(interactor.networkEid)

    val groupsFlow = interactor.groupRepository.getGroupsFlow(collectionType, parentEid)

    // emitAll suspends until the mapped flow completes, so this call lasts as long as the
    // subscription.
    emitAll(mapGroupsForSubscription(groupsFlow, group, action, groupTypes))
}
