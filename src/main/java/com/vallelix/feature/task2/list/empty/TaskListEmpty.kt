package com.vallelix.feature.task2.list.empty

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.vallelix.composable.EmptyState
import com.vallelix.composable.button.primary.PrimaryButton
import com.vallelix.feature.task2.navigation.TaskGrouping
import com.vallelix.feature.task2.navigation.TaskGroupingOption
import com.vallelix.feature.task2.navigation.TaskNavigationSelection
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

/**
 * Empty state for the Task list.
 *
 * Shows context-aware text based on [selection] when no filters are active,
 * or "No matching tasks" when [isFilteredEmpty] is true (filters are active
 * but return zero tasks).
 * When [isFilteredEmpty] is false, a "Create task" CTA is displayed.
 */
@Composable
fun TasksListEmpty(
    selection: TaskNavigationSelection,
    isFilteredEmpty: Boolean = false,
    onClickCreate: () -> Unit = {},
) {
    // Recomputed whenever the selection or the filtered flag changes.
    val state = remember(selection, isFilteredEmpty) {
        // The filtered check wins over the selection, so an active filter with zero results never
        // shows grouping-specific text.
        if (isFilteredEmpty) {
            // When filters are active but no results match
            TaskEmptyStateProvider.getFilteredEmptyState()
        } else {
            // When no filters are active, show context-aware content
            TaskEmptyStateProvider.getEmptyState(selection)
        }
    }

    // Image, text and action all key off isFilteredEmpty, so the filtered state never shows the
    // "Create task" button.
    EmptyState(
        modifier = Modifier.fillMaxWidth(),
        image = emptyStateImage(isFilteredEmpty),
        title = stringResource(state.titleRes),
        description = stringResource(state.descriptionRes),
        action = if (!isFilteredEmpty) {
            // Only show CTA when no filters are active
            {
                PrimaryButton(
                    text = stringResource(R.string.CREATE_TASK),
                    painter = painterResource(R.drawable.ic_plus),
                    onClick = onClickCreate,
                )
            }
        } else {
            // Passing null rather than an empty lambda lets EmptyState omit the action slot
            // entirely.
            null
        },
    )
}

/**
 * Chooses the illustration from the same flag as the text, keeping picture and message consistent.
 */
@Composable
private fun emptyStateImage(isFilteredEmpty: Boolean): Painter =
    if (isFilteredEmpty) {
        painterResource(R.drawable.ic_no_matching_task)
    } else {
        painterResource(R.drawable.image_empty_tasks)
    }

/**
 * Unfiltered preview: shows the assigned-to-me overdue text together with the create button.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        TasksListEmpty(
            selection = TaskNavigationSelection(
                grouping = TaskGrouping.ASSIGNED_TO_ME,
                subOption = TaskGroupingOption.OVERDUE,
            ),
            isFilteredEmpty = false,
            onClickCreate = { },
        )
    }
}

/**
 * Filtered preview: the TODAY sub-option has no effect because the filtered content ignores the
 * selection.
 */
@ThemePreview
@Composable
private fun PreviewFiltered() {
    VallelixPreviewTheme {
        TasksListEmpty(
            selection = TaskNavigationSelection(
                grouping = TaskGrouping.ASSIGNED_TO_ME,
                subOption = TaskGroupingOption.TODAY,
            ),
            isFilteredEmpty = true,
            onClickCreate = { },
        )
    }
}
