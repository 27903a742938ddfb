/*
 * Runs the join use case for the user and the action's group, and forwards all of its values to
 * the collector until that flow completes.
 */
package com.vallelix.feature.profile.group

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun GroupProfileInteractor.joinGroupFlow(
    collector: FlowCollector<Any>,
    userEid: String,
    action: GroupProfileAction.JoinGroup,
) {
    collector.emitAll(joinGroupUseCaseCo.execute(userEid, action.groupEid))
}
