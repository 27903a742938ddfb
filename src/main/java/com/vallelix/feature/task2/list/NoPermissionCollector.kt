/*
 * Replaces every upstream value, whatever it holds, with NoPermissionToChangeStatus, so downstream
 * receives one such result per upstream emission.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.FlowCollector

internal class NoPermissionCollector<T : Any>(
    private val downstream: FlowCollector<TaskListResult>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(TaskListResult.NoPermissionToChangeStatus)
    }
}
