/*
 * Passes to the wrapped collector only the emitted actions that are LoadOtherTasksData, and
 * silently drops every other action type.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction

import kotlinx.coroutines.flow.FlowCollector

internal class LoadOtherTasksDataCollector(
    private val collector: FlowCollector<TasksAction.LoadOtherTasksData>
) : FlowCollector<TasksAction> {
    override suspend fun emit(value: TasksAction) {
        if (value is TasksAction.LoadOtherTasksData) {
            collector.emit(value)
        }
    }
}
