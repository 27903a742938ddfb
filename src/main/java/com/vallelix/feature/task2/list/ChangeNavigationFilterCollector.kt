/*
 * Passes only TaskListAction.ChangeNavigation values on to the wrapped collector and silently
 * drops every other value it receives.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.FlowCollector

class ChangeNavigationFilterCollector<T>(private val collector: FlowCollector<TaskListAction.ChangeNavigation>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is TaskListAction.ChangeNavigation) {
            collector.emit(value)
        }
    }
}
