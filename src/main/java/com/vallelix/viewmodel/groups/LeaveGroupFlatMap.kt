/*
 * Re-emits every value of the interactor's leaveGroup flow; any action other than LeaveGroup, null
 * included, makes the cast throw.
 */
package com.vallelix.viewmodel.groups

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun leaveGroupFlatMap(
    interactor: GroupsListInteractor,
    collector: FlowCollector<Any?>,
    action: Any?,
) {
    collector.emitAll(interactor.leaveGroup(action as GroupsListAction.LeaveGroup))
}
