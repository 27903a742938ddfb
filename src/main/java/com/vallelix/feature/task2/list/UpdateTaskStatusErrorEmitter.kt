/*
 * Emits a failure to update a task's status as TaskListResult.Error.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TaskListResult>.emitUpdateTaskStatusError(e: Throwable) {
    emit(TaskListResult.Error(e))
}
