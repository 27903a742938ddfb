/*
 * Forwards to the downstream collector only values that are TasksAction.UpdateStatus; null and
 * anything else are dropped silently.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateStatusFilterCollector(private val downstream: FlowCollector<TasksAction.UpdateStatus>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is TasksAction.UpdateStatus) downstream.emit(value)
    }
}
