/*
 * Maps TaskGrouping and TaskGroupingOption values to their title strings, icon drawables and icon
 * background colours. Each mapping is a `when` expression with no else branch, so adding a value
 * fails to compile until every mapping covers it.
 */
package com.vallelix.feature.task2.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.vallelix.ui.compose.theme.VallelixTheme
import nl.vallelix.libema.R

fun TaskGrouping.getTitleRes(): Int = when (this) {
    TaskGrouping.ASSIGNED_TO_ME -> R.string.ASSIGNED_TO_ME
    TaskGrouping.CREATED_BY_ME -> R.string.TASKS_CREATED_ME
    TaskGrouping.ALL_TASKS -> R.string.TASK_LIST_SHOW_ALL_TASKS
}

/**
 * These titles depend only on the option, so an option shows the same label under every grouping.
 */
fun TaskGroupingOption.getTitleRes(): Int = when (this) {
    TaskGroupingOption.ALL -> R.string.TASK_FILTER_STATUS_ALL
    TaskGroupingOption.OVERDUE -> R.string.TASK_FILTER_OPTION_OVERDUE
    TaskGroupingOption.TODAY -> R.string.TIME_SINCE_TODAY_ONLY
    TaskGroupingOption.TOMORROW -> R.string.TOMORROW
    TaskGroupingOption.UPCOMING -> R.string.UPCOMING
    TaskGroupingOption.NO_DUE_DATE -> R.string.NO_DUE_DATE
    TaskGroupingOption.TO_DO -> R.string.TO_DO
    TaskGroupingOption.COMPLETED -> R.string.TASK_FILTER_STATUS_COMPLETED
}

/**
 * Composable because the colour is read from the current VallelixTheme colour scheme.
 */
@Composable
fun TaskGrouping.getIconBackgroundColor(): Color = when (this) {
    TaskGrouping.ASSIGNED_TO_ME -> VallelixTheme.colorScheme.iconCategoryBgLemon
    TaskGrouping.CREATED_BY_ME -> VallelixTheme.colorScheme.iconCategoryBgIce
    TaskGrouping.ALL_TASKS -> VallelixTheme.colorScheme.iconCategoryBgPeach
}

/**
 * Returns only a drawable id, so it needs no composition; TaskGroupingIcon turns it into a
 * painter.
 */
fun TaskGrouping.getIconRes(): Int = when (this) {
    TaskGrouping.ASSIGNED_TO_ME -> R.drawable.ic_task_assigned_to_me
    TaskGrouping.CREATED_BY_ME -> R.drawable.ic_task_created_by_me
    TaskGrouping.ALL_TASKS -> R.drawable.ic_task_all
}
