/*
 * Forwards the data subscription action to the tab-count update trigger and returns its result
 * flow as is.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction
import com.vallelix.feature.tasks.data.TasksResult
import kotlinx.coroutines.flow.Flow

internal fun TasksInteractor.subscribeToTabCountFlow(data: TasksAction.SubscribeToData): Flow<TasksResult> {
    return subscribeToTabCountUpdateTrigger(data)
}
