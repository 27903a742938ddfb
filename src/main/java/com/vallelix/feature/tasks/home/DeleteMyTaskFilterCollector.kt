/*
 * Forwards to the downstream collector only values that are TasksAction.DeleteMyTask; null and
 * anything else are dropped silently.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteMyTaskFilterCollector(private val downstream: FlowCollector<TasksAction.DeleteMyTask>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is TasksAction.DeleteMyTask) downstream.emit(value)
    }
}
