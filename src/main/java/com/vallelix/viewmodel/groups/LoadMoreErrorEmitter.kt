/*
 * Turns a thrown error into a single GroupsListResult.Error emitted on the given flow collector.
 */
package com.vallelix.viewmodel.groups

import kotlinx.coroutines.flow.FlowCollector

private class LoadMoreErrorEmitter : suspend (FlowCollector<GroupsListResult>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<GroupsListResult>, error: Throwable) {
        collector.emit(GroupsListResult.Error(error))
    }
}
