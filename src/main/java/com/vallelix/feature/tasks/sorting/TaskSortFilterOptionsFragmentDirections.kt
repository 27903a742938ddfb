/*
 * Builds the navigation actions that leave the sort/filter options screen. Each companion factory
 * wraps its arguments in a private NavDirections class: the action id picks the destination, and
 * the arguments getter packs the values into a Bundle. The compose-task action is forwarded to
 * TasksGraphDirections instead of being defined here. The constructor is private, so callers reach
 * these actions only through the companion functions.
 */
package com.vallelix.feature.tasks.sorting

import android.os.Bundle
import androidx.navigation.NavDirections
import com.vallelix.feature.tasks.data.TaskOperation
import nl.vallelix.libema.R
import nl.vallelix.vallelix.TasksGraphDirections

public class TaskSortFilterOptionsFragmentDirections private constructor() {
  private data class ActionToTaskDueDateFilterScreen(
    public val dueDateFilters: IntArray? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_taskDueDateFilterScreen

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changing one returned Bundle does not affect
        // later reads.
        val result = Bundle()
        // A null array is still stored under the key, so the key is present in the Bundle with a
        // null value.
        result.putIntArray("dueDateFilters", this.dueDateFilters)
        return result
      }

    // Array property is compared by reference; hash and text use its contents.
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToTaskDueDateFilterScreen) return false
      if (dueDateFilters != other.dueDateFilters) return false
      return true
    }

    /**
     * contentHashCode on a null array gives 0, so a null filter list and any other null-filter
     * instance hash alike.
     */
    public override fun hashCode(): Int = dueDateFilters.contentHashCode()

    public override fun toString(): String =
        "ActionToTaskDueDateFilterScreen(dueDateFilters=${dueDateFilters.contentToString()})"
  }

  private data class ActionToTaskDueDateFilterScreenNew(
    public val dueDateFilter: Int,
    public val collectionType: String,
    public val dueDateCustomFilter: Array<String>? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_taskDueDateFilterScreenNew

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // All three keys are written on every read, including a null custom filter array.
        result.putInt("dueDateFilter", this.dueDateFilter)
        result.putStringArray("dueDateCustomFilter", this.dueDateCustomFilter)
        result.putString("collectionType", this.collectionType)
        return result
      }

    // Array property is compared by reference; hash and text use its contents.
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToTaskDueDateFilterScreenNew) return false
      if (dueDateFilter != other.dueDateFilter) return false
      if (collectionType != other.collectionType) return false
      if (dueDateCustomFilter != other.dueDateCustomFilter) return false
      return true
    }

    public override fun hashCode(): Int {
      // Combines fields with the usual 31 multiplier; e.g. dueDateFilter 2, collection hash h and
      // a null custom filter (content hash 0) give 31 * (62 + h).
      var result = dueDateFilter
      result = 31 * result + collectionType.hashCode()
      result = 31 * result + dueDateCustomFilter.contentHashCode()
      return result
    }

    public override fun toString(): String =
        "ActionToTaskDueDateFilterScreenNew(dueDateFilter=${dueDateFilter}, collectionType=${collectionType}, dueDateCustomFilter=${dueDateCustomFilter.contentToString()})"
  }

  /**
   * With no overrides here, the generated equals, hashCode and toString use both fields, and both
   * are plain values.
   */
  private data class ActionToTaskStatusFilterScreen(
    public val statusFilterEnumOrdinal: Int,
    public val collectionType: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_taskStatusFilterScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("statusFilterEnumOrdinal", this.statusFilterEnumOrdinal)
        result.putString("collectionType", this.collectionType)
        return result
      }
  }

  public companion object {
    public fun actionToTaskDueDateFilterScreen(dueDateFilters: IntArray? = null): NavDirections =
        ActionToTaskDueDateFilterScreen(dueDateFilters)

    public fun actionToTaskDueDateFilterScreenNew(
      dueDateFilter: Int,
      collectionType: String,
      dueDateCustomFilter: Array<String>? = null,
    ): NavDirections = ActionToTaskDueDateFilterScreenNew(dueDateFilter, collectionType,
        dueDateCustomFilter)

    /**
     * The status filter travels only as its ordinal Int, so the receiving side must map it back to
     * a value.
     */
    public fun actionToTaskStatusFilterScreen(statusFilterEnumOrdinal: Int, collectionType: String):
        NavDirections = ActionToTaskStatusFilterScreen(statusFilterEnumOrdinal, collectionType)

    /**
     * Delegates, so the action id and argument packing come from TasksGraphDirections, not this
     * class.
     */
    public fun actionToComposeTaskScreen(taskOperation: TaskOperation): NavDirections =
        TasksGraphDirections.actionToComposeTaskScreen(taskOperation)
  }
}
