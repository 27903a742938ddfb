/*
 * Narrows an untyped upstream flow to its UpdateStatus actions; each collect call collects
 * upstream anew through a fresh UpdateStatusFilterCollector.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateStatusFilterFlow(private val upstream: Flow<Any?>) : Flow<TasksAction.UpdateStatus> {
    override suspend fun collect(collector: FlowCollector<TasksAction.UpdateStatus>) {
        upstream.collect(UpdateStatusFilterCollector(collector))
    }
}
