/*
 * Adapts a stream of group lists into GroupsLoaded results. Each list passed to emit is paired
 * with the parent group, the action's parent group eid and the group types, then forwarded to the
 * wrapped collector.
 */
package com.vallelix.feature.groupselection.peoplefilter

import com.vallelix.feature.groupselection.GroupSelectionAction
import com.vallelix.feature.groupselection.GroupSelectionResult
import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.module.data.model.domain.GroupModel
import kotlinx.coroutines.flow.FlowCollector

// Wraps each received group list into a GroupsLoaded result and passes it downstream.
class GroupsLoadedMapCollector(
    private val flow: FlowCollector<GroupSelectionResult>,
    private val parentGroupModel: GroupModel?,
    private val action: GroupSelectionAction.SubscribeToGroups,
    private val groupTypes: List<GroupTypeResponse>?
) : FlowCollector<List<GroupModel>> {
    /**
     * groupTypes is force-unwrapped here, so a null list throws a NullPointerException at the
     * first emission, not when this collector is built.
     */
    override suspend fun emit(value: List<GroupModel>) {
        flow.emit(
            GroupSelectionResult.PeopleFilterResult.GroupsLoaded(
                value,
                parentGroupModel,
                action.parentGroupEid,
                groupTypes!!
            )
        )
    }
}
