/*
 * Maps a task navigation selection to the pair of string resources (title and description) shown
 * when the task list has no tasks. getEmptyState first branches on the selection's grouping, then
 * hands the sub-option to one private per-grouping function that picks the content.
 * getFilteredEmptyState ignores the selection and returns one fixed pair. The object keeps no
 * state and builds a new TaskEmptyStateContent on each call, so calls can be made in any order.
 */
package com.vallelix.feature.task2.list.empty

import com.vallelix.feature.task2.navigation.TaskGrouping
import com.vallelix.feature.task2.navigation.TaskGroupingOption
import com.vallelix.feature.task2.navigation.TaskNavigationSelection
import nl.vallelix.libema.R

/**
 * Provides [TaskEmptyStateContent] instances for every [TaskNavigationSelection],
 * plus the "no matching tasks" filtered empty state.
 */
object TaskEmptyStateProvider {

    /**
     * This when has no else branch and is used as the return value, so it compiles only while it
     * covers every grouping; a new TaskGrouping value makes the compiler demand a branch here.
     */
    fun getEmptyState(selection: TaskNavigationSelection): TaskEmptyStateContent =
        when (selection.grouping) {
            TaskGrouping.ASSIGNED_TO_ME -> getAssignedToMeEmptyState(selection.subOption)
            TaskGrouping.CREATED_BY_ME -> getCreatedByMeEmptyState(selection.subOption)
            TaskGrouping.ALL_TASKS -> getAllTasksEmptyState(selection.subOption)
        }

    /**
     * The result is the same for every selection; the caller decides when filters are active but
     * match zero tasks.
     */
    fun getFilteredEmptyState(): TaskEmptyStateContent =
        TaskEmptyStateContent(
            titleRes = R.string.NO_MATCHING_TASKS,
            descriptionRes = R.string.WE_COULD_NOT_FIND_TASKS_MATCHING_YOUR_FILTER,
        )

    /**
     * Handles the date-based sub-options. Any other sub-option falls to else, which repeats the
     * ALL content; for example, COMPLETED here yields NO_TASKS_ASSIGNED_TO_YOU.
     */
    private fun getAssignedToMeEmptyState(subOption: TaskGroupingOption): TaskEmptyStateContent =
        when (subOption) {
            TaskGroupingOption.ALL -> TaskEmptyStateContent(
                titleRes = R.string.NO_TASKS_ASSIGNED_TO_YOU,
                descriptionRes = R.string.YOU_DONT_HAVE_ANY_TASKS_TO_COMPLETE_YET,
            )
            // The OVERDUE, TODAY and UPCOMING titles are shared with the created-by-me function;
            // only the descriptions differ per grouping.
            TaskGroupingOption.OVERDUE -> TaskEmptyStateContent(
                titleRes = R.string.NO_OVERDUE_TASKS,
                descriptionRes = R.string.YOU_ARE_ALL_CAUGHT_UP,
            )
            TaskGroupingOption.TODAY -> TaskEmptyStateContent(
                titleRes = R.string.NOTHING_DUE_TODAY,
                descriptionRes = R.string.YOU_DONT_HAVE_ANY_TASKS_DUE_TODAY,
            )
            TaskGroupingOption.TOMORROW -> TaskEmptyStateContent(
                titleRes = R.string.NOTHING_PLANNED_FOR_TOMORROW,
                descriptionRes = R.string.YOU_DONT_HAVE_ANY_TASKS_DUE_TOMORROW,
            )
            TaskGroupingOption.UPCOMING -> TaskEmptyStateContent(
                titleRes = R.string.NO_UPCOMING_TASKS,
                descriptionRes = R.string.YOU_HAVE_NO_TASKS_ASSIGNED_FOR_LATER,
            )
            TaskGroupingOption.NO_DUE_DATE -> TaskEmptyStateContent(
                titleRes = R.string.NO_TASKS_WITHOUT_A_DUE_DATE,
                descriptionRes = R.string.YOU_HAVE_NO_ASSIGNED_TASKS_WITHOUT_A_DUE_DATE,
            )
            else -> TaskEmptyStateContent(
                titleRes = R.string.NO_TASKS_ASSIGNED_TO_YOU,
                descriptionRes = R.string.YOU_DONT_HAVE_ANY_TASKS_TO_COMPLETE_YET,
            )
        }

    /**
     * Same sub-option layout as the assigned-to-me function, with descriptions worded for tasks
     * the user created. The else branch again repeats the ALL content.
     */
    private fun getCreatedByMeEmptyState(subOption: TaskGroupingOption): TaskEmptyStateContent =
        when (subOption) {
            TaskGroupingOption.ALL -> TaskEmptyStateContent(
                titleRes = R.string.NO_TASKS_CREATED,
                descriptionRes = R.string.THERE_ARE_NO_OPEN_TASKS_AT_THIS_TIME,
            )
            TaskGroupingOption.OVERDUE -> TaskEmptyStateContent(
                titleRes = R.string.NO_OVERDUE_TASKS,
                descriptionRes = R.string.NONE_OF_THE_TASKS_YOU_CREATED_ARE_OVERDUE,
            )
            TaskGroupingOption.TODAY -> TaskEmptyStateContent(
                titleRes = R.string.NOTHING_DUE_TODAY,
                descriptionRes = R.string.YOU_HAVE_NOT_CREATED_ANY_TASKS_DUE_TODAY,
            )
            // This title resource differs from the TOMORROW title in the assigned-to-me function,
            // so changing one does not change the other.
            TaskGroupingOption.TOMORROW -> TaskEmptyStateContent(
                titleRes = R.string.NOTHING_DUE_TOMORROW,
                descriptionRes = R.string.YOU_HAVE_NOT_CREATED_ANY_TASKS_FOR_TOMORROW,
            )
            TaskGroupingOption.UPCOMING -> TaskEmptyStateContent(
                titleRes = R.string.NO_UPCOMING_TASKS,
                descriptionRes = R.string.YOU_HAVE_NOT_CREATED_ANY_TASKS_FOR_LATER,
            )
            TaskGroupingOption.NO_DUE_DATE -> TaskEmptyStateContent(
                titleRes = R.string.NO_TASKS_WITHOUT_A_DUE_DATE,
                descriptionRes = R.string.YOU_HAVE_NOT_ASSIGNED_ANY_TASKS_WITHOUT_A_DUE_DATE_YET,
            )
            else -> TaskEmptyStateContent(
                titleRes = R.string.NO_TASKS_CREATED,
                descriptionRes = R.string.THERE_ARE_NO_OPEN_TASKS_AT_THIS_TIME,
            )
        }

    /**
     * Covers TO_DO and COMPLETED instead of the date-based sub-options. TODAY, TOMORROW, UPCOMING
     * and NO_DUE_DATE therefore reach else and get the NO_TASKS_YET content.
     */
    private fun getAllTasksEmptyState(subOption: TaskGroupingOption): TaskEmptyStateContent =
        when (subOption) {
            TaskGroupingOption.ALL -> TaskEmptyStateContent(
                titleRes = R.string.NO_TASKS_YET,
                descriptionRes = R.string.THERE_ARE_NO_TASKS_HERE_YET,
            )
            TaskGroupingOption.OVERDUE -> TaskEmptyStateContent(
                titleRes = R.string.NO_OVERDUE_TASKS,
                descriptionRes = R.string.THERE_ARE_NO_OVERDUE_TASKS,
            )
            TaskGroupingOption.TO_DO -> TaskEmptyStateContent(
                titleRes = R.string.NO_OPEN_TASKS,
                descriptionRes = R.string.THERE_ARE_NO_OPEN_TASKS,
            )
            // Only the title differs from the ALL branch; the description resource is the same
            // one.
            TaskGroupingOption.COMPLETED -> TaskEmptyStateContent(
                titleRes = R.string.NO_COMPLETED_TASKS,
                descriptionRes = R.string.THERE_ARE_NO_TASKS_HERE_YET,
            )
            else -> TaskEmptyStateContent(
                titleRes = R.string.NO_TASKS_YET,
                descriptionRes = R.string.THERE_ARE_NO_TASKS_HERE_YET,
            )
        }
}
