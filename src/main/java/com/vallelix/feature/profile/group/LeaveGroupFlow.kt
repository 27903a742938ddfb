package com.vallelix.feature.profile.group

import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.domain.GroupType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

/**
 * Emits the left group's type once per leave response, or null when no group was cached.
 */
internal suspend fun GroupProfileInteractor.leaveGroupFlow(
    collector: FlowCollector<GroupType?>,
    userEid: String,
    action: GroupProfileAction.LeaveGroup,
) {
    // Reads the group before leaving, since its type may be unavailable afterwards; only the
    // first cached value is read, and an absent one yields null.
    val group = groupRepository.getGroupFlow(action.groupEid).take(1).filterSome().firstOrNull()
    val response = leaveGroupUseCase.execute(userEid, action.groupEid)
    collector.emitAll(response.map { group?.groupType })
}
