/*
 * Emits a failure to save filters as TaskListResult.Error, using the same error shape as the other
 * emitters.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TaskListResult>.emitSaveFiltersError(e: Throwable) {
    emit(TaskListResult.Error(e))
}
