/*
 * Forwards into the receiving collector every list from the repository's local-departments flow
 * for the eid of the first given group, until that flow completes.
 */
package com.vallelix.viewmodel.groups

import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.usecase.GroupMetaModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<List<GroupModel>>.emitLocalDepartments(
    interactor: GroupsListInteractor,
    groups: List<GroupModel>,
    model: GroupMetaModel
) {
    // groups must not be empty, because first() throws NoSuchElementException on an empty list.
    emitAll(interactor.groupRepository.getGroupsFlow(GroupsCollectionType.MY_LOCAL_DEPARTMENTS, groups.first().eid))
}
