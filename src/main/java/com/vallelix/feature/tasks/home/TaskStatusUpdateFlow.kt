/*
 * Wraps a source Flow as a TasksResult flow; collecting it collects the source through
 * TaskStatusUpdateCollector, converting each element.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TaskStatusUpdateFlow<T : Any>(private val flow: Flow<T>) : Flow<TasksResult> {
    override suspend fun collect(collector: FlowCollector<TasksResult>) = flow.collect(TaskStatusUpdateCollector(collector))
}
