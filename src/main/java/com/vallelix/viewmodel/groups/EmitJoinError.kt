/*
 * Emits one Error result carrying the given throwable to the collector.
 */
package com.vallelix.viewmodel.groups

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitJoinError(
    collector: FlowCollector<GroupsListResult>,
    e: Throwable,
) {
    collector.emit(GroupsListResult.Error(e))
}
