/*
 * Forwards only TaskListAction.UpdateTaskStatus values to the wrapped collector. It drops the rest
 * without emitting anything for them.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.FlowCollector

class UpdateTaskStatusFilterCollector<T>(private val collector: FlowCollector<TaskListAction.UpdateTaskStatus>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is TaskListAction.UpdateTaskStatus) {
            collector.emit(value)
        }
    }
}
