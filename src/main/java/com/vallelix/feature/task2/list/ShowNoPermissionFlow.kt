/*
 * Narrows a stream of task list actions to only its ShowNoPermissionToChangeStatus actions,
 * keeping their upstream order.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowNoPermissionFlow(private val upstream: Flow<TaskListAction>) : Flow<TaskListAction.ShowNoPermissionToChangeStatus> {
    override suspend fun collect(collector: FlowCollector<TaskListAction.ShowNoPermissionToChangeStatus>) {
        // Upstream is collected once per downstream collect, so two collectors get separate runs.
        upstream.collect { action ->
            if (action is TaskListAction.ShowNoPermissionToChangeStatus) {
                collector.emit(action)
            }
        }
    }
}
