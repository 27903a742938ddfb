/*
 * Wraps a throwable in TasksResult.Error and emits it to the receiving collector, within this file
 * only.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksResult
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<TasksResult>.emitError(e: Throwable) {
    emit(TasksResult.Error(e))
}
