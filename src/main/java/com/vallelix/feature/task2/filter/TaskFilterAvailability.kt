package com.vallelix.feature.task2.filter

import com.vallelix.feature.task2.navigation.TaskGrouping
import com.vallelix.feature.task2.navigation.TaskGroupingOption

/**
 * Determines which filter options are available based on current navigation context.
 *
 * JOB TO BE DONE:
 * - Show only filters that make sense for current tab context
 *
 * DATA SOURCE:
 * - Input: TaskGrouping, TaskGroupingOption
 * - Output: Set of available TaskFilterType values
 *
 * NON-OBVIOUS DECISIONS:
 * 1. Context-Aware Hiding:
 *    - In "Assigned to me" sidebar, "Assigned to" filter is hidden
 *    - In "Created by me" sidebar, "Created by" filter is hidden
 *
 * 2. Sub-option Visibility:
 *    - In day-based tabs (Today, Tomorrow, No due date), the dueDate filter is hidden
 */
internal object TaskFilterAvailability {

    /**
     * Get available filters for current tab context.
     * Returns an empty set for sub-options not offered in the given grouping.
     */
    fun getAvailableFilters(
        grouping: TaskGrouping,
        subOption: TaskGroupingOption
    ): Set<TaskFilterType> {
        // Day-based sub-options drop DUE_DATE because the mapper fixes the date window there and
        // ignores dueDateRange.
        return when (grouping) {
            // This grouping hides ASSIGNED_TO, since the assignee is already the current user.
            TaskGrouping.ASSIGNED_TO_ME -> when (subOption) {
                TaskGroupingOption.ALL -> setOf(
                    TaskFilterType.DUE_DATE,
                    TaskFilterType.CREATED_BY,
                    TaskFilterType.STATUS,
                    TaskFilterType.TAGS
                )
                TaskGroupingOption.OVERDUE, TaskGroupingOption.UPCOMING -> setOf(
                    TaskFilterType.DUE_DATE,
                    TaskFilterType.CREATED_BY,
                    TaskFilterType.STATUS,
                    TaskFilterType.TAGS
                )
                TaskGroupingOption.TODAY, TaskGroupingOption.TOMORROW, TaskGroupingOption.NO_DUE_DATE -> setOf(
                    TaskFilterType.CREATED_BY,
                    TaskFilterType.STATUS,
                    TaskFilterType.TAGS
                )
                else -> emptySet()
            }
            // This grouping hides CREATED_BY, since the author is already the current user.
            TaskGrouping.CREATED_BY_ME -> when (subOption) {
                TaskGroupingOption.ALL -> setOf(
                    TaskFilterType.DUE_DATE,
                    TaskFilterType.ASSIGNED_TO,
                    TaskFilterType.STATUS,
                    TaskFilterType.TAGS
                )
                TaskGroupingOption.OVERDUE, TaskGroupingOption.UPCOMING -> setOf(
                    TaskFilterType.DUE_DATE,
                    TaskFilterType.ASSIGNED_TO,
                    TaskFilterType.STATUS,
                    TaskFilterType.TAGS
                )
                TaskGroupingOption.TODAY, TaskGroupingOption.TOMORROW, TaskGroupingOption.NO_DUE_DATE -> setOf(
                    TaskFilterType.ASSIGNED_TO,
                    TaskFilterType.STATUS,
                    TaskFilterType.TAGS
                )
                else -> emptySet()
            }
            // ALL_TASKS never offers STATUS, and the set is empty for TODAY, TOMORROW, UPCOMING
            // and NO_DUE_DATE, so those tabs show no filters here.
            TaskGrouping.ALL_TASKS -> when (subOption) {
                TaskGroupingOption.ALL -> setOf(
                    TaskFilterType.DUE_DATE,
                    TaskFilterType.ASSIGNED_TO,
                    TaskFilterType.CREATED_BY,
                    TaskFilterType.TAGS
                )
                TaskGroupingOption.OVERDUE, TaskGroupingOption.TO_DO, TaskGroupingOption.COMPLETED -> setOf(
                    TaskFilterType.DUE_DATE,
                    TaskFilterType.ASSIGNED_TO,
                    TaskFilterType.CREATED_BY,
                    TaskFilterType.TAGS
                )
                else -> emptySet()
            }
        }
    }
}
