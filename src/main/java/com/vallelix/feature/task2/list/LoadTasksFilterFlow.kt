/*
 * Filters a TaskListAction flow down to LoadTasks actions. Every collect call collects the wrapped
 * flow through a LoadTasksFilterCollector.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadTasksFilterFlow(private val flow: Flow<TaskListAction>) : Flow<TaskListAction.LoadTasks> {
    override suspend fun collect(collector: FlowCollector<TaskListAction.LoadTasks>) {
        flow.collect(LoadTasksFilterCollector(collector))
    }
}
