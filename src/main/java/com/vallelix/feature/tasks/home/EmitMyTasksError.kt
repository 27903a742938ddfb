/*
 * Wraps a throwable in the my-tasks Error result rather than the general TasksResult.Error.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TasksResult>.emitMyTasksError(e: Throwable) =
    emit(TasksResult.MyTasks.Error(error = e))
