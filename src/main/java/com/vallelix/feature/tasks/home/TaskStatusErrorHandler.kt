/*
 * Wraps any thrown error as TasksResult.Error and emits it downstream.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksResult

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TasksResult>.emitError(e: Throwable) {
    emit(TasksResult.Error(e))
}
