/*
 * Shows a modal sheet where the user ticks task statuses into a local draft selection, and reports
 * a single combined filter only when Apply is pressed. The draft is a snapshot state list built
 * from the incoming filter. The header's Clear button, the chips' remove buttons and the row
 * checkboxes all change that one list, and recomposition redraws the chips, checkmarks, Clear
 * button and Apply enablement from it. Apply turns the list back into one StatusFilter value. Rows
 * and chips share StatusIcon and getStatusLabel, so both show the same circle glyph and text for a
 * status.
 */
package com.vallelix.feature.task2.filter.status

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.vallelix.composable.button.ButtonSize
import com.vallelix.composable.button.primary.PrimaryButton
import com.vallelix.feature.task2.filter.TaskFilterState
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.NoRippleInteractionSource
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

// Fraction of the available height filled by the sheet content.
private const val MODAL_EXPANDED_HEIGHT_RATIO = 0.95f

/**
 * Modal bottom sheet for selecting task status filters (To Do / Completed).
 *
 * Each status can be toggled on or off:
 * - Selecting both statuses applies [TaskFilterState.StatusFilter.ALL]
 * - Selecting none applies [TaskFilterState.StatusFilter.NONE]
 * - Clear button removes the whole selection
 *
 * @param currentStatusFilter The currently selected status filter state.
 * @param state The sheet state for controlling expanded/collapsed behavior.
 * @param onDismiss Called when the sheet is dismissed or the back icon is clicked.
 * @param onApply Called when the Apply button is clicked, with the resulting filter.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaskStatusFilterBottomSheet(
    currentStatusFilter: TaskFilterState.StatusFilter,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onDismiss: () -> Unit = {},
    onApply: (TaskFilterState.StatusFilter) -> Unit = {},
) {
    // The list is remembered with currentStatusFilter as its key, so it is rebuilt whenever the
    // parent passes a different filter, and any unapplied toggles are dropped. While the key stays
    // the same, the draft survives recompositions. Because it is a state list, each add or remove
    // recomposes every reader: the chips, the checkboxes, the Clear visibility and the Apply
    // enabled flag.
    val selectedFilters = remember(currentStatusFilter) {
        mutableStateListOf<TaskFilterState.StatusFilter>().apply {
            when (currentStatusFilter) {
                // NONE leaves the draft empty, so the sheet opens with no chips and no Clear
                // button.
                TaskFilterState.StatusFilter.NONE -> {}
                // ALL is shown as both statuses selected
                TaskFilterState.StatusFilter.ALL -> {
                    add(TaskFilterState.StatusFilter.TO_DO)
                    add(TaskFilterState.StatusFilter.COMPLETED)
                }
                // Insertion order decides chip order. For example, ALL seeds [TO_DO, COMPLETED],
                // so the To Do chip comes first.
                TaskFilterState.StatusFilter.TO_DO -> add(TaskFilterState.StatusFilter.TO_DO)
                TaskFilterState.StatusFilter.COMPLETED -> add(TaskFilterState.StatusFilter.COMPLETED)
            }
        }
    }

    // Swiping the sheet away or tapping outside it calls onDismiss without onApply, so the draft
    // is thrown away. Status bar inset padding keeps the rounded top edge below the status bar.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.statusBars),
        sheetState = state,
        shape = RoundedCornerShape(
            topStart = VallelixTheme.radius.radius2Xl,
            topEnd = VallelixTheme.radius.radius2Xl,
        ),
        containerColor = VallelixTheme.colorScheme.bgPrimaryAlt,
        contentWindowInsets = { WindowInsets.safeDrawing },
    ) {
        // The height ratio makes the sheet nearly full height whatever its content, and the bottom
        // padding keeps the Apply button off the sheet's lower edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(MODAL_EXPANDED_HEIGHT_RATIO)
                .padding(bottom = VallelixTheme.spacing.spacingXl),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Clear only empties the draft. The caller learns of it only when Apply is pressed,
            // which then yields NONE.
            StatusFilterHeader(
                onBackClick = onDismiss,
                onClearClick = {
                    selectedFilters.clear()
                },
                hasSelection = selectedFilters.isNotEmpty(),
            )

            // weight(1f) gives this scrolling middle column all the height left after the header
            // and the Apply button, so the button stays pinned at the bottom even when the content
            // scrolls.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The chip row and its leading spacer appear only while at least one status is
                // selected. Removing the last chip collapses both.
                if (selectedFilters.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))

                    SelectedStatusChipRow(
                        selectedFilters = selectedFilters,
                        onRemove = { filter -> selectedFilters.remove(filter) },
                    )
                }

                Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))

                // Each item toggles its own status in the selection
                val toDoFilter = TaskFilterState.StatusFilter.TO_DO
                // isSelected is read from the draft on each recomposition, not kept by the row.
                // Checking contains before add keeps the list free of duplicates, which the Apply
                // size check and the chip row's name keys both depend on.
                StatusFilterItem(
                    filter = toDoFilter,
                    isSelected = selectedFilters.contains(toDoFilter),
                    onClick = {
                        if (selectedFilters.contains(toDoFilter)) {
                            selectedFilters.remove(toDoFilter)
                        } else {
                            selectedFilters.add(toDoFilter)
                        }
                    },
                )

                // Same toggle as the To Do row. A newly added status goes to the end of the list,
                // so chip order follows tap order.
                val completedFilter = TaskFilterState.StatusFilter.COMPLETED
                StatusFilterItem(
                    filter = completedFilter,
                    isSelected = selectedFilters.contains(completedFilter),
                    onClick = {
                        if (selectedFilters.contains(completedFilter)) {
                            selectedFilters.remove(completedFilter)
                        } else {
                            selectedFilters.add(completedFilter)
                        }
                    },
                )
            }

            // The Apply callback receives a value derived from the draft, never the list itself,
            // so the caller never holds the mutable selection.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = VallelixTheme.spacing.spacingXl),
                text = stringResource(R.string.ACTION_APPLY),
                size = ButtonSize.MD,
                // Enabled when something is selected, or when an existing filter can be cleared.
                enabled = selectedFilters.isNotEmpty() ||
                    currentStatusFilter != TaskFilterState.StatusFilter.NONE,
                onClick = {
                    val result = when {
                        // A size of 2 can only mean both TO_DO and COMPLETED, because the rows add
                        // nothing else and never add a status twice. For example, [COMPLETED,
                        // TO_DO] gives ALL, [COMPLETED] gives COMPLETED and [] gives NONE.
                        selectedFilters.size == 2 -> TaskFilterState.StatusFilter.ALL
                        // With fewer than two entries, at most one status is present, so testing
                        // TO_DO before COMPLETED does not change the result.
                        selectedFilters.contains(TaskFilterState.StatusFilter.TO_DO) ->
                            TaskFilterState.StatusFilter.TO_DO
                        selectedFilters.contains(TaskFilterState.StatusFilter.COMPLETED) ->
                            TaskFilterState.StatusFilter.COMPLETED
                        else -> TaskFilterState.StatusFilter.NONE
                    }
                    onApply(result)
                },
            )
        }
    }
}

/**
 * The back button, title and Clear button are layered in one Box, each aligned on its own. The
 * title therefore stays centred whether or not Clear is shown.
 */
@Composable
private fun StatusFilterHeader(
    onBackClick: () -> Unit,
    onClearClick: () -> Unit,
    hasSelection: Boolean,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = VallelixTheme.spacing.spacingXs),
        contentAlignment = Alignment.TopStart,
    ) {
        IconButton(
            onClick = onBackClick,
            modifier = Modifier.align(Alignment.CenterStart),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_left),
                contentDescription = null,
                tint = VallelixTheme.colorScheme.textPrimary,
            )
        }

        Text(
            text = stringResource(R.string.STATUS),
            modifier = Modifier.align(Alignment.Center),
            color = VallelixTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = VallelixTheme.typography.textSmSemibold,
        )

        // Clear shows only while the draft has entries, so it cannot be tapped on an already empty
        // selection.
        if (hasSelection) {
            TextButton(
                onClick = onClearClick,
                modifier = Modifier.align(Alignment.CenterEnd),
            ) {
                Text(
                    text = stringResource(R.string.CLEAR),
                    color = VallelixTheme.colorScheme.textPrimary,
                    style = VallelixTheme.typography.textSmSemibold,
                )
            }
        }
    }
}

/**
 * The whole row is clickable, and the checkbox forwards to the same onClick. Tapping either one
 * toggles the status exactly once.
 */
@Composable
private fun StatusFilterItem(
    filter: TaskFilterState.StatusFilter,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = VallelixTheme.spacing.spacingXl,
                vertical = VallelixTheme.spacing.spacingMd,
            ),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Rows draw the inner circle at 20dp, while chips use 16dp.
        StatusIcon(filter = filter, iconSize = 20)

        Text(
            text = getStatusLabel(filter),
            modifier = Modifier.weight(1f),
            color = VallelixTheme.colorScheme.textPrimary,
            style = VallelixTheme.typography.textSmMedium,
        )

        // The checkbox holds no state of its own. It shows isSelected from the caller and ignores
        // the boolean passed to onCheckedChange, relying on the caller's toggle to flip
        // membership. The interaction source is remembered so the same instance is reused across
        // recompositions.
        Checkbox(
            checked = isSelected,
            onCheckedChange = { onClick() },
            colors = CheckboxDefaults.colors(
                checkedColor = VallelixTheme.colorScheme.buttonPrimaryBg,
                uncheckedColor = VallelixTheme.colorScheme.borderPrimary,
                checkmarkColor = VallelixTheme.colorScheme.buttonPrimaryFg,
            ),
            interactionSource = remember { NoRippleInteractionSource() },
        )
    }
}

/**
 * Renders the draft list from left to right and passes the removed status back up through
 * onRemove. The parent then deletes it from the list, which recomposes this row without that chip.
 */
@Composable
private fun SelectedStatusChipRow(
    selectedFilters: List<TaskFilterState.StatusFilter>,
    onRemove: (TaskFilterState.StatusFilter) -> Unit,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(VallelixTheme.colorScheme.bgTertiary)
            .padding(vertical = VallelixTheme.spacing.spacingMd),
        contentPadding = PaddingValues(horizontal = VallelixTheme.spacing.spacingXl),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
    ) {
        // Chips are keyed by enum name, so when one chip is removed the remaining chip keeps its
        // identity instead of being rebound in place.
        items(
            items = selectedFilters,
            key = { it.name },
        ) { filter ->
            SelectedStatusChip(
                filter = filter,
                onRemove = { onRemove(filter) },
            )
        }
    }
}

/**
 * A pill showing the status icon, a one-line label that is cut with an ellipsis and a cancel
 * button. Its only action is onRemove.
 */
@Composable
private fun SelectedStatusChip(
    filter: TaskFilterState.StatusFilter,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .background(
                color = VallelixTheme.colorScheme.bgPrimaryAlt,
                shape = RoundedCornerShape(VallelixTheme.radius.radius3Xl),
            )
            .padding(
                start = VallelixTheme.spacing.spacingMd,
                top = VallelixTheme.spacing.spacingSm,
                end = VallelixTheme.spacing.spacingSm,
                bottom = VallelixTheme.spacing.spacingSm,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        StatusIcon(filter = filter, iconSize = 16)

        Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingXs))

        Text(
            text = getStatusLabel(filter),
            color = VallelixTheme.colorScheme.textPrimary,
            style = VallelixTheme.typography.textSmMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingXs))

        // The cancel button is fixed at 20dp so it matches the chip's small icon and label height.
        IconButton(
            onClick = onRemove,
            modifier = Modifier.size(20.dp),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_cancel_circle),
                contentDescription = null,
                tint = VallelixTheme.colorScheme.textSecondary,
            )
        }
    }
}

/**
 * Displays a status icon - a hollow circle with border.
 *
 * The exterior circle has a secondary border. The interior circle has a thicker border
 * and NO fill - showing the parent background through it. A checkmark is shown
 * for completed status.
 *
 * @param filter The status filter type to determine which icon to show.
 * @param iconSize The size of the interior circle in dp.
 * @param modifier Optional modifier for the icon container.
 */
@Composable
private fun StatusIcon(
    filter: TaskFilterState.StatusFilter,
    iconSize: Int,
    modifier: Modifier = Modifier,
) {
    // The outer ring is a 1dp circle border drawn around spacingLg padding. Its diameter is
    // therefore iconSize plus twice spacingLg, so the ring in a chip is smaller than the one in a
    // row.
    Box(
        modifier = modifier
            .border(
                width = 1.dp,
                color = VallelixTheme.colorScheme.borderSecondary,
                shape = CircleShape,
            )
            .padding(VallelixTheme.spacing.spacingLg),
        contentAlignment = Alignment.Center,
    ) {
        // The inner circle gets a 2dp border and no background, so whatever is behind the icon
        // shows through its middle.
        Box(
            modifier = Modifier
                .size(iconSize.dp)
                .clip(CircleShape)
                .border(
                    width = 2.dp,
                    color = VallelixTheme.colorScheme.buttonSecondaryFg,
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Only COMPLETED gets a checkmark, sized to 60% of the circle. That is 12dp in a 20dp
            // row icon and 9.6dp in a 16dp chip icon. TO_DO shows an empty circle.
            if (filter == TaskFilterState.StatusFilter.COMPLETED) {
                Icon(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier.size((iconSize * 0.6f).dp),
                    tint = VallelixTheme.colorScheme.buttonSecondaryFg,
                )
            }
        }
    }
}

/**
 * This is composable because it calls stringResource. NONE maps to an empty string. The rows and
 * chips only ever pass TO_DO or COMPLETED, because the draft holds nothing else.
 */
@Composable
private fun getStatusLabel(filter: TaskFilterState.StatusFilter): String {
    return when (filter) {
        TaskFilterState.StatusFilter.NONE -> ""
        TaskFilterState.StatusFilter.ALL -> stringResource(R.string.TASK_FILTER_STATUS_ALL)
        TaskFilterState.StatusFilter.TO_DO -> stringResource(R.string.TO_DO)
        TaskFilterState.StatusFilter.COMPLETED -> stringResource(R.string.TASK_FILTER_STATUS_COMPLETED)
    }
}

/**
 * Previews the empty state: no chips and no Clear button, with Apply disabled because both the
 * draft and the current filter are empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@ThemePreview
@Composable
private fun TaskStatusFilterBottomSheetPreview() {
    VallelixPreviewTheme {
        TaskStatusFilterBottomSheet(
            currentStatusFilter = TaskFilterState.StatusFilter.NONE,
        )
    }
}

/**
 * Previews a seeded selection: one To Do chip, the To Do row checked, Clear visible and Apply
 * enabled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@ThemePreview
@Composable
private fun TaskStatusFilterBottomSheetPreviewWithSelection() {
    VallelixPreviewTheme {
        TaskStatusFilterBottomSheet(
            currentStatusFilter = TaskFilterState.StatusFilter.TO_DO,
        )
    }
}
