/*
 * Builds the chip row shown above the task list: a sort icon chip that opens a dropdown, one chip
 * for each filter type passed in, and a clear-all text chip. User taps become TaskFilterAction
 * values handed to onAction. The only state held locally is whether the sort menu is open. Private
 * extensions map each TaskFilterType to its icon, its label and whether the current
 * TaskFilterState narrows by that type. Two previews render every filter type, first with the
 * default state and then with several filters set.
 */
package com.vallelix.feature.task2.list

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.vallelix.composable.topbarfilters.TopBarFilterColors
import com.vallelix.composable.topbarfilters.TopBarFilterDefaults
import com.vallelix.composable.topbarfilters.TopBarFilterItem
import com.vallelix.composable.topbarfilters.TopBarFilters
import com.vallelix.feature.task2.filter.TaskFilterState
import com.vallelix.feature.task2.filter.TaskFilterType
import com.vallelix.feature.task2.list.sort.TaskSortDropdownMenu
import com.vallelix.feature.task2.list.sort.getSortOptionIcon
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

/**
 * These fixed ids sit beside filter chips whose ids are their enum names.
 */
private const val ID_SORT_TASK = "task_sort"
private const val ID_CLEAR_ALL = "task_clear_all"

@Composable
fun TaskFilters(
    modifier: Modifier = Modifier,
    selectedFilters: Set<TaskFilterType> = setOf(),
    state: TaskFilterState = TaskFilterState.DEFAULT,
    colors: TopBarFilterColors = TopBarFilterDefaults.colors(),
    onAction: (TaskFilterAction) -> Unit = {},
) {
    // The open flag stays local, so opening the menu sends no action, and remember keeps it across
    // recompositions.
    val isSortMenuExpanded = remember { mutableStateOf(false) }
    val clearAllLabel = stringResource(R.string.CLEAR_FILTERS)
    // Keyed on state, so the check reruns only when a different state value arrives.
    val hasActiveFilters = remember(state) { state.hasActiveFilters() }

    // Item order is the sort chip first, then filter chips in the iteration order of
    // selectedFilters, then clear-all last.
    val filters = buildList {
        add(
            TopBarFilterItem.IconChipItem(
                id = ID_SORT_TASK,
                icon = painterResource(getSortOptionIcon(state.sortBy)),
                onClick = { isSortMenuExpanded.value = true },
                contentDescription = stringResource(R.string.TITLE_SORT),
                dropdownContent = {
                    TaskSortDropdownMenu(
                        expanded = isSortMenuExpanded.value,
                        selectedSortBy = state.sortBy,
                        onSortSelected = { sortBy ->
                            isSortMenuExpanded.value = false
                            if (sortBy != null) {
                                // The menu closes on every selection. A null choice only closes it
                                // and sends no action.
                                onAction(TaskFilterAction.SortSelected(sortBy))
                            }
                        },
                        onDismissRequest = { isSortMenuExpanded.value = false },
                    )
                },
            ),
        )

        // selectedFilters decides which chips appear, while state decides which are highlighted. A
        // type that is shown but has no value set appears unselected.
        selectedFilters.forEach { type ->
            add(
                TopBarFilterItem.FilterChipItem(
                    id = type.name,
                    icon = painterResource(type.iconRes),
                    label = stringResource(type.labelRes),
                    isSelected = state.isSelected(type),
                    onClick = { onAction(TaskFilterAction.FilterClick(type)) },
                ),
            )
        }

        // Clear-all is added only while some filter is active, so an empty filter state shows no
        // reset chip.
        if (hasActiveFilters) {
            add(
                TopBarFilterItem.TextItem(
                    id = ID_CLEAR_ALL,
                    text = clearAllLabel,
                    onClick = { onAction(TaskFilterAction.ClearAll) },
                ),
            )
        }
    }

    TopBarFilters(
        modifier = modifier,
        items = filters,
        colors = colors,
        contentPadding = PaddingValues(
            start = VallelixTheme.spacing.spacingLg,
            top = VallelixTheme.spacing.spacingXxs,
            end = VallelixTheme.spacing.spacingLg,
            bottom = VallelixTheme.spacing.spacingLg,
        ),
    )
}

/**
 * Each when here has no else branch, so a new TaskFilterType entry will not compile until it is
 * mapped here, in labelRes and in isSelected.
 */
private val TaskFilterType.iconRes: Int
    @DrawableRes
    get() = when (this) {
        TaskFilterType.DUE_DATE -> R.drawable.ic_calendar
        TaskFilterType.STATUS -> R.drawable.ic_check
        // Both person-based filters share the user icon but keep separate labels below.
        TaskFilterType.ASSIGNED_TO,
        TaskFilterType.CREATED_BY,
        -> R.drawable.ic_user
        TaskFilterType.TAGS -> R.drawable.ic_tag
    }

private val TaskFilterType.labelRes: Int
    @StringRes
    get() = when (this) {
        TaskFilterType.DUE_DATE -> R.string.TASK_SORT_OPTION_DUE_DATE
        TaskFilterType.ASSIGNED_TO -> R.string.TASK_DETAILS_ASSIGNED_TO
        TaskFilterType.CREATED_BY -> R.string.TASK_FILTER_OPTION_CREATED_BY
        TaskFilterType.STATUS -> R.string.TASK_FILTER_STATUS_TITLE
        TaskFilterType.TAGS -> R.string.TITLE_TAGS
    }

/**
 * A type counts as selected when its part of state differs from the unfiltered value: the All
 * range, an empty id list, or NONE status.
 */
private fun TaskFilterState.isSelected(type: TaskFilterType) = when (type) {
    TaskFilterType.DUE_DATE -> dueDateRange !is TaskFilterState.DueDateRange.All
    TaskFilterType.ASSIGNED_TO -> assignedToEids.isNotEmpty()
    TaskFilterType.CREATED_BY -> createdByEids.isNotEmpty()
    TaskFilterType.STATUS -> statusFilter != TaskFilterState.StatusFilter.NONE
    TaskFilterType.TAGS -> tagEids.isNotEmpty()
}


@ThemePreview
@Composable
private fun TaskFiltersPreview() {
    VallelixPreviewTheme {
        // Passes every enum entry with the default state.
        TaskFilters(selectedFilters = TaskFilterType.entries.toSet())
    }
}

@ThemePreview
@Composable
private fun TaskFiltersWithSelectionPreview() {
    VallelixPreviewTheme {
        // ThisWeek is not All and both id lists are non-empty, so the DUE_DATE, ASSIGNED_TO and
        // TAGS chips render highlighted.
        val state = TaskFilterState(
            dueDateRange = TaskFilterState.DueDateRange.ThisWeek,
            assignedToEids = listOf("eid1", "eid2"),
            tagEids = listOf("tag1"),
        )
        TaskFilters(
            selectedFilters = TaskFilterType.entries.toSet(),
            state = state,
        )
    }
}
