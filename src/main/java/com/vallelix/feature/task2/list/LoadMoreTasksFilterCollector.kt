/*
 * Forwards a value to the wrapped collector only when it is a TaskListAction.LoadMoreTasks. Any
 * other value is ignored.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.FlowCollector

class LoadMoreTasksFilterCollector<T>(private val collector: FlowCollector<TaskListAction.LoadMoreTasks>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is TaskListAction.LoadMoreTasks) {
            collector.emit(value)
        }
    }
}
