package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction
import com.vallelix.feature.tasks.data.TasksResult
import kotlinx.coroutines.flow.Flow

/**
 * Suspending only to match the caller's signature; it delegates straight to
 * subscribeToDataProcessor.
 */
internal suspend fun TasksInteractor.subscribeToDataFlow(data: TasksAction.SubscribeToData): Flow<TasksResult> {
    return subscribeToDataProcessor(data)
}
