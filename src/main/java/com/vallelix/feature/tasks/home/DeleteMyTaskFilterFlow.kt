/*
 * Narrows an untyped upstream flow to its DeleteMyTask actions; each collect call collects
 * upstream anew through a fresh DeleteMyTaskFilterCollector.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteMyTaskFilterFlow(private val upstream: Flow<Any?>) : Flow<TasksAction.DeleteMyTask> {
    override suspend fun collect(collector: FlowCollector<TasksAction.DeleteMyTask>) {
        upstream.collect(DeleteMyTaskFilterCollector(collector))
    }
}
