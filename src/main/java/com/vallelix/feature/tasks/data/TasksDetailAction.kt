/*
 * Defines the closed set of actions for a task detail view. Every action carries the network and
 * task identifiers it applies to. Because the base class is sealed, a `when` over these actions
 * can be exhaustive.
 */
package com.vallelix.feature.tasks.data

import com.vallelix.viewmodel.rx.Action

sealed class TasksDetailAction : Action {
    data class SubscribeToDetailData(
        val networkEid: String,
        val taskEid: String,
        val isFromMyTasks: Boolean
    ) : TasksDetailAction()

    data class LoadDetailData(val networkEid: String, val taskEid: String, val isRefreshing: Boolean) :
        TasksDetailAction()

    data class UpdateStatus(val networkEid: String, val taskEid: String, val isCompleted: Boolean) :
        TasksDetailAction()

    data class DeleteTask(val networkEid: String, val taskEid: String) : TasksDetailAction()

    data class UndoTaskDuplication(val networkEid: String, val taskEid: String) :
        TasksDetailAction()
}
