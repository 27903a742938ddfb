/*
 * Wraps a throwable in TasksResult.Error and emits it here.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksResult
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<TasksResult>.emitTaskError(e: Throwable) =
    emit(TasksResult.Error(e))
