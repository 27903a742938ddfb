/*
 * Declares the tasks-screen actions as a sealed class implementing Action. Most cases carry the
 * network id, and some add a task id, a completion flag, or a refresh flag with an offset.
 */
package com.vallelix.feature.tasks.data

import com.vallelix.feature.tasks.list.TasksListFragment
import com.vallelix.viewmodel.rx.Action

/**
 * Because the class is sealed, a `when` over TasksAction can list every subtype with no else
 * branch.
 */
sealed class TasksAction : Action {
    data class SubscribeToEmitter(val networkEid: String) : TasksAction()

    data class SubscribeToData(val networkEid: String) : TasksAction()

    data class SubscribeToSortFilterOptions(val networkEid: String) : TasksAction()

    data class LoadMyTasksData(val networkEid: String, val isRefreshing: Boolean, val offset: Int) : TasksAction()

    data class LoadOtherTasksData(val networkEid: String, val isRefreshing: Boolean, val offset: Int) : TasksAction()

    /**
     * Nested here but extends Action directly, so it is not a TasksAction and falls outside that
     * exhaustive set.
     */
    data class SelectTaskCollection(val taskCollectionType: TasksListFragment.TasksCollectionType) : Action

    data class UpdateStatus(val networkEid: String, val taskEid: String, val isCompleted: Boolean) : TasksAction()

    data class DeleteMyTask(val networkEid: String, val taskEid: String) : TasksAction()

    data class DeleteOtherTask(val networkEid: String, val taskEid: String) : TasksAction()

    data class UndoDeleteTask(val networkEid: String, val taskEid: String) : TasksAction()

    data class UndoTaskDuplication(val networkEid: String, val taskEid: String) : TasksAction()
}
