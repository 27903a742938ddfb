/*
 * Adapts a result collector so each incoming value is cast to TaskModel and forwarded as a
 * TaskStatusUpdated result.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksResult
import com.vallelix.module.data.model.domain.TaskModel

import kotlinx.coroutines.flow.FlowCollector

internal class TaskStatusUpdateCollector<T : Any>(private val collector: FlowCollector<TasksResult>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(TasksResult.TaskStatusUpdated(value as TaskModel))
    }
}
