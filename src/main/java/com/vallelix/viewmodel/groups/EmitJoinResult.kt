/*
 * Emits one result for a JoinGroup action, chosen by its group type.
 */
package com.vallelix.viewmodel.groups

import com.vallelix.module.data.model.domain.GroupType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitJoinResult(
    collector: FlowCollector<GroupsListResult>,
    action: GroupsListAction.JoinGroup,
) {
    // Private or restricted groups give a membership request; any other type counts as joined.
    if (action.groupType == GroupType.PRIVATE || action.groupType == GroupType.RESTRICTED) {
        collector.emit(GroupsListResult.RequestedMembershipGroup)
    } else {
        collector.emit(GroupsListResult.JoinedGroup)
    }
}
