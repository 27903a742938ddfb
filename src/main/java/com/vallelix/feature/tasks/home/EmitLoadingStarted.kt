/*
 * Emits the my-tasks LoadingStarted result, copying the action's isRefreshing flag into it
 * unchanged.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction
import com.vallelix.feature.tasks.data.TasksResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TasksResult>.emitLoadingStarted(action: TasksAction.LoadMyTasksData) =
    emit(TasksResult.MyTasks.LoadingStarted(isRefreshing = action.isRefreshing))
