/*
 * Forwards the sort and filter subscription action to subscribeToSortAndFilterOptions and returns
 * that flow unchanged.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction
import com.vallelix.feature.tasks.data.TasksResult
import kotlinx.coroutines.flow.Flow

internal fun TasksInteractor.subscribeToSortFilterFlow(options: TasksAction.SubscribeToSortFilterOptions): Flow<TasksResult> {
    return subscribeToSortAndFilterOptions(options)
}
