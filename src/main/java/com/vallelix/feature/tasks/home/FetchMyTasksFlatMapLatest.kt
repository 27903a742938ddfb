/*
 * Fetches and stores one page of my tasks, starting at the action's offset and bounded by the
 * interactor's due-date window, then reports whether more pages exist and that loading finished.
 * The inner flow is passed straight to emitAll, so every step runs inside the caller's collector.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction
import com.vallelix.feature.tasks.data.TasksResult
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<TasksResult>.emitMyTasks(
    interactor: TasksInteractor,
    action: TasksAction.LoadMyTasksData,
    criteria: TaskSortAndFilterRepository.TaskSortAndFilterCriteria,
) = flow<TasksResult> {
    // If this call throws, neither result below is emitted.
    val hasMore = interactor.fetchAndStoreTasksUseCase.getMyTasks(
        myEid = action.networkEid,
        skip = action.offset,
        after = interactor.myTasksDueDateFilter.first,
        before = interactor.myTasksDueDateFilter.second,
        criteria = criteria,
    )
    emit(TasksResult.MyTasks.HasMoreChanged(hasMore))
    // hasError is true exactly when offset is 0; for example, offset 20 gives false.
    emit(TasksResult.MyTasks.LoadingFinished(hasError = action.offset == 0))
}.let { emitAll(it) }
