/*
 * Wraps a downstream collector so that only OpenDueDateFilterSelection actions reach it.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector

internal class FilterIsInstanceCollector(private val downstream: FlowCollector<TaskSortAndFilterAction.OpenDueDateFilterSelection>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every other value, null included, is dropped; the check also smart-casts value.
        if (value is TaskSortAndFilterAction.OpenDueDateFilterSelection) {
            downstream.emit(value)
        }
    }
}
