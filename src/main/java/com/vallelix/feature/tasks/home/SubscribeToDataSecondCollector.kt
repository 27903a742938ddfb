/*
 * Forwards only SubscribeToData actions to the wrapped collector and drops all others, with the
 * same filtering as SubscribeToDataCollector.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction

import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeToDataSecondCollector(
    private val collector: FlowCollector<TasksAction.SubscribeToData>
) : FlowCollector<TasksAction> {
    override suspend fun emit(value: TasksAction) {
        if (value is TasksAction.SubscribeToData) {
            collector.emit(value)
        }
    }
}
