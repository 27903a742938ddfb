/*
 * Exposes the sort screen's one navigation action, which forwards the TaskOperation to
 * TasksGraphDirections; the private constructor leaves only the companion function usable.
 */
package com.vallelix.feature.tasks.sort

import androidx.navigation.NavDirections
import com.vallelix.feature.tasks.data.TaskOperation
import nl.vallelix.vallelix.TasksGraphDirections

class TaskSortFragmentDirections private constructor() {
  companion object {
    fun actionToComposeTaskScreen(taskOperation: TaskOperation): NavDirections =
        TasksGraphDirections.actionToComposeTaskScreen(taskOperation)
  }
}
