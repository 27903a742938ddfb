/*
 * Re-emits every value of the interactor's joinGroup flow; the action must be a JoinGroup, or the
 * cast throws.
 */
package com.vallelix.viewmodel.groups

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun joinGroupFlatMap(
    interactor: GroupsListInteractor,
    collector: FlowCollector<Any?>,
    action: Any?,
) {
    collector.emitAll(interactor.joinGroup(action as GroupsListAction.JoinGroup))
}
