/*
 * Narrows a TaskListAction flow to UpdateTaskStatus actions. Each collect call collects the
 * wrapped flow through an UpdateTaskStatusFilterCollector wrapping the given collector.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateTaskStatusFilterFlow(private val flow: Flow<TaskListAction>) : Flow<TaskListAction.UpdateTaskStatus> {
    override suspend fun collect(collector: FlowCollector<TaskListAction.UpdateTaskStatus>) {
        flow.collect(UpdateTaskStatusFilterCollector(collector))
    }
}
