/*
 * Passes to the wrapped collector only the emitted actions that are SubscribeToEmitter, and
 * silently drops every other action type.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction

import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeToEmitterCollector(
    private val collector: FlowCollector<TasksAction.SubscribeToEmitter>
) : FlowCollector<TasksAction> {
    override suspend fun emit(value: TasksAction) {
        if (value is TasksAction.SubscribeToEmitter) {
            collector.emit(value)
        }
    }
}
