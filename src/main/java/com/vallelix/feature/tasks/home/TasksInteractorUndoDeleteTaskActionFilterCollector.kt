/*
 * Sits between an upstream flow and a downstream collector, forwarding TasksAction.UndoDeleteTask
 * values unchanged and dropping everything else, null included.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction
import kotlinx.coroutines.flow.FlowCollector

class TasksInteractorUndoDeleteTaskActionFilterCollector<R>(
    private val collector: FlowCollector<R>
) : FlowCollector<Any?> {
    // Passes on only UndoDeleteTask actions.
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // R is erased at runtime, so this cast checks nothing here; R must accept UndoDeleteTask.
        if (value is TasksAction.UndoDeleteTask) collector.emit(value as R)
    }
}
