/*
 * Narrows an action flow to LoadOtherTasksData actions. Each collect call runs the upstream again
 * through a new LoadOtherTasksDataCollector, which does the filtering.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadOtherTasksDataFlow(
    private val upstream: Flow<TasksAction>
) : Flow<TasksAction.LoadOtherTasksData> {
    override suspend fun collect(collector: FlowCollector<TasksAction.LoadOtherTasksData>) {
        upstream.collect(LoadOtherTasksDataCollector(collector))
    }
}
