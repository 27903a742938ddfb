/*
 * Builds the navigation actions that leave the tasks home screen, each pairing a navigation action
 * id with a Bundle of arguments for the target screen. Callers use only the companion's factory
 * functions, which return the NavDirections interface and keep the concrete data classes private.
 * Each data class builds a new Bundle every time arguments is read, so reading a NavDirections
 * value more than once never shares one mutable Bundle. The compose-task action is not built here
 * but is passed on to TasksGraphDirections.
 */
package com.vallelix.feature.tasks.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.vallelix.feature.tasks.data.TaskOperation
import nl.vallelix.libema.R
import nl.vallelix.vallelix.TasksGraphDirections

/**
 * The private constructor leaves the companion object as the only way to use this class.
 */
class TasksFragmentDirections private constructor() {
    private data class ActionTasksScreenToTaskSortAndFilterScreen(val collectionType: String) : NavDirections {
        override val actionId = R.id.action_tasksScreen_to_taskSortAndFilterScreen

        /**
         * The string keys are the names the values are stored under, so changing a key here
         * changes what the receiving screen finds under its own key.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("collectionType", this@ActionTasksScreenToTaskSortAndFilterScreen.collectionType)
            }
    }

    private data class ActionToTaskDetailScreen(val taskEid: String, val isFromMyTasks: Boolean = false) : NavDirections {
        override val actionId = R.id.action_to_taskDetailScreen

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("taskEid", this@ActionToTaskDetailScreen.taskEid)
                putBoolean("isFromMyTasks", this@ActionToTaskDetailScreen.isFromMyTasks)
            }
    }

    /**
     * dueDateCustomFilter defaults to null, and putStringArray then stores the key with a null
     * value rather than leaving it out, so the key is always present in the Bundle.
     */
    private data class ActionToTaskDueDateFilterScreenNew(val dueDateFilter: Int, val collectionType: String, val dueDateCustomFilter: Array<String>? = null) :
        NavDirections {

        override val actionId = R.id.action_to_taskDueDateFilterScreenNew

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("dueDateFilter", this@ActionToTaskDueDateFilterScreenNew.dueDateFilter)
                putStringArray("dueDateCustomFilter", this@ActionToTaskDueDateFilterScreenNew.dueDateCustomFilter)
                putString("collectionType", this@ActionToTaskDueDateFilterScreenNew.collectionType)
            }
    }

    private data class ActionToTaskSortScreen(val sortByEnumOrdinal: Int, val sortDirectionEnumOrdinal: Int, val collectionType: String) : NavDirections {
        override val actionId = R.id.action_to_taskSortScreen

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("sortByEnumOrdinal", this@ActionToTaskSortScreen.sortByEnumOrdinal)
                putInt("sortDirectionEnumOrdinal", this@ActionToTaskSortScreen.sortDirectionEnumOrdinal)
                putString("collectionType", this@ActionToTaskSortScreen.collectionType)
            }
    }

    private data class ActionToTaskStatusFilterScreen(val statusFilterEnumOrdinal: Int, val collectionType: String) : NavDirections {
        override val actionId = R.id.action_to_taskStatusFilterScreen

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("statusFilterEnumOrdinal", this@ActionToTaskStatusFilterScreen.statusFilterEnumOrdinal)
                putString("collectionType", this@ActionToTaskStatusFilterScreen.collectionType)
            }
    }

    companion object {
        /**
         * isFromMyTasks defaults to false, so callers that omit it still put an explicit false
         * into the Bundle.
         */
        fun actionToTaskDetailScreen(taskEid: String, isFromMyTasks: Boolean = false): NavDirections = ActionToTaskDetailScreen(taskEid, isFromMyTasks)

        fun actionTasksScreenToTaskSortAndFilterScreen(collectionType: String): NavDirections =
            ActionTasksScreenToTaskSortAndFilterScreen(collectionType)

        fun actionToTaskSortScreen(sortByEnumOrdinal: Int, sortDirectionEnumOrdinal: Int, collectionType: String): NavDirections =
            ActionToTaskSortScreen(sortByEnumOrdinal, sortDirectionEnumOrdinal, collectionType)

        fun actionToTaskDueDateFilterScreenNew(dueDateFilter: Int, collectionType: String, dueDateCustomFilter: Array<String>? = null): NavDirections =
            ActionToTaskDueDateFilterScreenNew(dueDateFilter, collectionType, dueDateCustomFilter)

        fun actionToTaskStatusFilterScreen(statusFilterEnumOrdinal: Int, collectionType: String): NavDirections =
            ActionToTaskStatusFilterScreen(statusFilterEnumOrdinal, collectionType)

        /**
         * The action id and arguments for this action come from TasksGraphDirections rather than
         * from a data class here.
         */
        fun actionToComposeTaskScreen(taskOperation: TaskOperation): NavDirections = TasksGraphDirections.actionToComposeTaskScreen(taskOperation)
    }
}
