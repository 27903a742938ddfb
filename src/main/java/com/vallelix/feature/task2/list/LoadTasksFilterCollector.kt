/*
 * Emits downstream only values of type TaskListAction.LoadTasks. The type check smart-casts them
 * for the wrapped collector, and other values are dropped.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.FlowCollector

class LoadTasksFilterCollector<T>(private val collector: FlowCollector<TaskListAction.LoadTasks>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is TaskListAction.LoadTasks) {
            collector.emit(value)
        }
    }
}
