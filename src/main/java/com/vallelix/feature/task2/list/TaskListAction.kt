/*
 * Sealed set of task list actions implementing the shared Action type; most carry the navigation
 * selection they apply to, and because the class is sealed, an exhaustive when can handle every
 * case.
 */
package com.vallelix.feature.task2.list

import com.vallelix.feature.task2.filter.TaskFilterState
import com.vallelix.feature.task2.navigation.TaskNavigationSelection
import com.vallelix.viewmodel.rx.Action

sealed class TaskListAction : Action {
    data class ChangeNavigation(
        val selection: TaskNavigationSelection,
    ) : TaskListAction()

    data object SubscribeToData : TaskListAction()

    /**
     * isRefreshing defaults to false, so callers only set it when asking for a refresh.
     */
    data class LoadTasks(
        val selection: TaskNavigationSelection,
        val isRefreshing: Boolean = false,
    ) : TaskListAction()

    /**
     * offset is passed as given, with no range check here.
     */
    data class LoadMoreTasks(
        val selection: TaskNavigationSelection,
        val offset: Int,
    ) : TaskListAction()

    /**
     * Identifies the task by taskEid and carries its new completion flag.
     */
    data class UpdateTaskStatus(
        val taskEid: String,
        val isCompleted: Boolean,
    ) : TaskListAction()

    data object ShowNoPermissionToChangeStatus : TaskListAction()

    data class ApplyFilters(
        val selection: TaskNavigationSelection,
        val filters: TaskFilterState,
    ) : TaskListAction()

    data class ClearFilters(
        val selection: TaskNavigationSelection,
    ) : TaskListAction()
}
