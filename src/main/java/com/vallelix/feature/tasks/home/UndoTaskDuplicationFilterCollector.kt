/*
 * Forwards to the downstream collector only values that are TasksAction.UndoTaskDuplication; null
 * and anything else are dropped silently.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction
import kotlinx.coroutines.flow.FlowCollector

internal class UndoTaskDuplicationFilterCollector(
    private val downstream: FlowCollector<TasksAction.UndoTaskDuplication>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is TasksAction.UndoTaskDuplication) downstream.emit(value)
    }
}
