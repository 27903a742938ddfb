/*
 * Exposes only the LoadMoreTasks actions of a TaskListAction flow. Every collect call collects the
 * wrapped flow through a LoadMoreTasksFilterCollector.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadMoreTasksFilterFlow(private val flow: Flow<TaskListAction>) : Flow<TaskListAction.LoadMoreTasks> {
    override suspend fun collect(collector: FlowCollector<TaskListAction.LoadMoreTasks>) {
        flow.collect(LoadMoreTasksFilterCollector(collector))
    }
}
