/*
 * Turns a collection selection into a flow of one result that carries the chosen collection type,
 * then completes.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction
import com.vallelix.feature.tasks.data.TasksResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal fun TasksInteractor.selectTaskCollectionFlow(collection: TasksAction.SelectTaskCollection): Flow<TasksResult> {
    return flowOf(TasksResult.TaskCollectionTypeSelected(collection.taskCollectionType))
}
