/*
 * Closes the my-tasks loading state before emitting the error, so collectors see loading end ahead
 * of the failure.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TasksResult>.emitMyTasksDeleteFailure(e: Throwable) {
    emit(TasksResult.MyTasks.LoadingFinished(false))
    emit(TasksResult.Error(e))
}
