/*
 * Lists the three top-level task groupings, with ASSIGNED_TO_ME as the default, and maps each
 * grouping to the sub-options it offers.
 */
package com.vallelix.feature.task2.navigation

/**
 * Defines the primary top-level grouping for displaying tasks.
 */
enum class TaskGrouping {
    ASSIGNED_TO_ME,
    CREATED_BY_ME,
    ALL_TASKS;

    companion object {
        val DEFAULT = ASSIGNED_TO_ME
    }
}

/**
 * Both personal groupings share six date-based sub-options, while ALL_TASKS offers four, with
 * TO_DO and COMPLETED after OVERDUE; ALL is first in every list.
 */
fun TaskGrouping.getAvailableSubViews(): List<TaskGroupingOption> = when (this) {
    TaskGrouping.ASSIGNED_TO_ME, TaskGrouping.CREATED_BY_ME -> listOf(
        TaskGroupingOption.ALL,
        TaskGroupingOption.OVERDUE,
        TaskGroupingOption.TODAY,
        TaskGroupingOption.TOMORROW,
        TaskGroupingOption.UPCOMING,
        TaskGroupingOption.NO_DUE_DATE
    )
    TaskGrouping.ALL_TASKS -> listOf(
        TaskGroupingOption.ALL,
        TaskGroupingOption.OVERDUE,
        TaskGroupingOption.TO_DO,
        TaskGroupingOption.COMPLETED
    )
}
