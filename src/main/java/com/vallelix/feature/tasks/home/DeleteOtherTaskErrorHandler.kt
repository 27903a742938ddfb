/*
 * Emits the other-tasks LoadingFinished first, then a general Error carrying the throwable, so
 * loading ends before the failure is reported.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TasksResult>.handleDeleteOtherTaskError(e: Throwable) {
    emit(TasksResult.OtherTasks.LoadingFinished())
    emit(TasksResult.Error(error = e))
}
