/*
 * Emits one other-tasks loading-started result, passing false, into the calling collector.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TasksResult>.emitOtherTasksLoadingStarted() {
    emit(TasksResult.OtherTasks.LoadingStarted(false))
}
