/*
 * Narrows an untyped upstream flow to its UndoTaskDuplication actions; each collect call collects
 * upstream anew through a fresh UndoTaskDuplicationFilterCollector.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UndoTaskDuplicationFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<TasksAction.UndoTaskDuplication> {
    override suspend fun collect(collector: FlowCollector<TasksAction.UndoTaskDuplication>) {
        upstream.collect(UndoTaskDuplicationFilterCollector(collector))
    }
}
