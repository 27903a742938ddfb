/*
 * Wraps the given throwable in GroupsListResult.Error and emits it to the receiving collector.
 */
package com.vallelix.viewmodel.groups

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GroupsListResult>.emitLeaveGroupError(e: Throwable) {
    emit(GroupsListResult.Error(e))
}
