package com.vallelix.feature.profile.group

import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.domain.GroupType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Emits the left group's type once per leave response, or null when no group was cached.
 */
internal suspend fun GroupProfileInteractor.leaveGroupFlow(
    collector: FlowCollector<GroupType?>,
    userEid: String,
    action: GroupProfileAction.LeaveGroup,
) {
    // Reads the group before leaving, since its type may be unavailable afterwards; firstOrNull
    // waits for the first present value.
    val group = groupRepository.getGroupFlow(action.groupEid).filterSome().firstOrNull()
    val response = leaveGroupUseCase.execute(userEid, action.groupEid)
    collector.emitAll(response.map { group?.groupType })
}
