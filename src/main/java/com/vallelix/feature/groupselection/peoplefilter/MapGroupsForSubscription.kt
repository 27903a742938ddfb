package com.vallelix.feature.groupselection.peoplefilter

import com.vallelix.feature.groupselection.GroupSelectionAction
import com.vallelix.feature.groupselection.GroupSelectionResult
import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.module.data.model.domain.GroupModel
import kotlinx.coroutines.flow.Flow

/**
 * Turns each stored list of child groups into a GroupsLoaded result; the parent is null at a root
 * level.
 */
internal fun mapGroupsForSubscription(
    groupsFlow: Flow<List<GroupModel>>,
    parentGroupModel: GroupModel?,
    action: GroupSelectionAction.SubscribeToGroups,
    groupTypes: List<GroupTypeResponse>
): Flow<GroupSelectionResult> = GroupsLoadedMapFlow(groupsFlow, parentGroupModel, action, groupTypes)
