package com.vallelix.feature.tasks.data

import com.vallelix.feature.tasks.list.TasksListFragment
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * Screen state of the tasks home: one list state per collection, the tab counts, the sort and
 * filter badge count and one-time events.
 */
data class TasksState(
    val myTasksState: TasksCollectionState,
    val otherTasksState: TasksCollectionState,
    val errorOneShot: OneShot<Throwable>,
    /** Holds the eid of the task that was just completed. */
    val completedTaskTitleOneShot: OneShot<String>,
    val myTasksTotalCount: Int,
    val otherTasksTotalCount: Int,
    val filterCountData: Int,
    val sortFilterVisibleOneShot: OneShot<Unit>,
    val taskDeletedOneShot: OneShot<TaskDeleted>,
    val tasksCollectionType: TasksListFragment.TasksCollectionType
) : UiStateWithId by UiStateWithIdDelegate() {

    /**
     * hasMoreData is set from the negated "has more" of the result, so true means the last page
     * was reached.
     */
    data class TasksCollectionState(
        val items: List<TaskUiModel>,
        val isLoading: Boolean,
        val isRefreshing: Boolean,
        val scrollTopOneShot: OneShot<Unit>,
        val isEmpty: Boolean,
        val hasMoreData: Boolean
    )

    data class TaskDeleted(
        val taskEid: String,
        val taskTitle: String
    )
}
