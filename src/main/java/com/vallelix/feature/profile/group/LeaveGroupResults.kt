/*
 * Turns a completed leave into profile results, which depend on the group's type.
 */
package com.vallelix.feature.profile.group

import com.vallelix.feature.profile.composables.topbar.ProfileOptionType
import com.vallelix.module.data.model.domain.GroupType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<GroupProfileResult>.emitLeaveGroupResults(
    groupType: GroupType?,
    action: GroupProfileAction.LeaveGroup,
) {
    // A SECRET group yields only LeaveGroupSuccessful(true), while any other type, including a
    // null one, yields false.
    val results = if (groupType == GroupType.SECRET) {
        flowOf(GroupProfileResult.LeaveGroupSuccessful(true))
    } else {
        flow {
            emit(GroupProfileResult.LeaveGroupSuccessful(false))
            // The leave snackbar follows only when the membership was not pending.
            if (!action.isPendingMembership) {
                emit(GroupProfileResult.ShowSnackbar(ProfileOptionType.LEAVE))
            }
        }
    }
    emitAll(results)
}
