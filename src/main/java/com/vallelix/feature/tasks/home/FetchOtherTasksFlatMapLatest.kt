/*
 * Runs one load of other tasks for the given criteria and streams its progress to a collector.
 * LoadingStarted comes first, then HasMoreChanged and LoadingFinished after the fetch, or Error if
 * anything upstream throws. The fetch runs on the interactor's IO dispatcher, while emitAll
 * delivers results in the caller's context.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction
import com.vallelix.feature.tasks.data.TasksResult
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * Fetches other tasks and emits the results wrapped in [TasksResult.OtherTasks] types.
 */
class FetchOtherTasksFlatMapLatest(
    private val interactor: TasksInteractor,
    private val action: TasksAction.LoadOtherTasksData
) {

    suspend operator fun invoke(
        collector: FlowCollector<TasksResult.OtherTasks>,
        criteria: TaskSortAndFilterRepository.TaskSortAndFilterCriteria
    ) {
        flow<TasksResult.OtherTasks> {
            // The due-date bounds are read from the interactor's otherTasksDueDateFilter pair at
            // the moment of the fetch.
            val hasMore = interactor.fetchAndStoreTasksUseCase.getOtherTasks(
                networkEid = action.networkEid,
                offset = action.offset,
                criteria = criteria.copy(
                    filters = criteria.filters.copy(
                        showAssignedByMe = criteria.filters.showAssignedByMe
                    )
                ),
                dueDateFrom = interactor.otherTasksDueDateFilter.first,
                dueDateUntil = interactor.otherTasksDueDateFilter.second
            )
            emit(TasksResult.OtherTasks.HasMoreChanged(hasMore))
            // The flag is true only for the first page, so it is true at offset 0 and false when
            // paging from offset 20.
            emit(TasksResult.OtherTasks.LoadingFinished(action.offset == 0))
        }.onStart {
            emit(TasksResult.OtherTasks.LoadingStarted(action.isRefreshing))
        }.catch { e ->
            emit(TasksResult.OtherTasks.Error(e))
        }.flowOn(interactor.ioDispatcher).let {
            collector.emitAll(it)
        }
    }
}
