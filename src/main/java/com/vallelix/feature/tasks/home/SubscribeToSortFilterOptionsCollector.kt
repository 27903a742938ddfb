/*
 * Passes to the wrapped collector only the emitted actions that are SubscribeToSortFilterOptions,
 * and silently drops every other action type without error.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction

import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeToSortFilterOptionsCollector(
    private val collector: FlowCollector<TasksAction.SubscribeToSortFilterOptions>
) : FlowCollector<TasksAction> {
    override suspend fun emit(value: TasksAction) {
        if (value is TasksAction.SubscribeToSortFilterOptions) {
            collector.emit(value)
        }
    }
}
