/*
 * Shows every task sort option in a dropdown menu, marks the selected one and reports a tap
 * through onSortSelected. Each SortBy entry gets its label and trailing icon from two exhaustive
 * when functions. The selected row gets a check mark and a stronger color, and dividers separate
 * the rows. The menu width follows the window width, and the preview renders it open with Z to A
 * selected.
 */
package com.vallelix.feature.task2.list.sort

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.vallelix.composable.dropdownmenu.DropDownMenuItem
import com.vallelix.composable.dropdownmenu.DropDownMenuItemIcon
import com.vallelix.feature.task2.filter.TaskFilterState
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

/**
 * Fraction of the window width the menu takes: a 1080 px window at density 2.625 is about 411 dp,
 * so the menu is about 288 dp wide.
 */
private const val DROPDOWN_WIDTH_RATIO = 0.7f
private val ICON_SIZE = 20.dp

@Composable
fun TaskSortDropdownMenu(
    expanded: Boolean,
    selectedSortBy: TaskFilterState.SortBy,
    onSortSelected: (TaskFilterState.SortBy) -> Unit,
    onDismissRequest: () -> Unit = {},
) {
    // containerSize is in pixels, so it is converted with the current density before the ratio is
    // applied in dp.
    val screenWidth = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.width.toDp() }
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = Modifier.width(screenWidth * DROPDOWN_WIDTH_RATIO),
        shape = RoundedCornerShape(VallelixTheme.radius.radiusXl),
        containerColor = VallelixTheme.colorScheme.fgWhite,
    ) {
        TaskFilterState.SortBy.entries.forEachIndexed { index, sortOption ->
            val isSelected = selectedSortBy == sortOption
            // One color serves the text, the check and the trailing icon, so a row reads as either
            // fully active or fully dimmed.
            val iconTintColor = if (isSelected) VallelixTheme.colorScheme.textPrimary else VallelixTheme.colorScheme.textDisabled

            DropDownMenuItem(
                text = getSortOptionLabel(sortOption),
                textColor = iconTintColor,
                icon = if (isSelected) {
                    DropDownMenuItemIcon(
                        painter = painterResource(R.drawable.ic_check),
                        tint = iconTintColor,
                    )
                } else {
                    null
                },
                trailingIcon = DropDownMenuItemIcon(
                    painter = painterResource(getSortOptionIcon(sortOption)),
                    tint = iconTintColor,
                ),
                iconSize = ICON_SIZE,
                onClick = { onSortSelected(sortOption) },
            )
            // Puts dividers only between rows: the four entries at indices 0 to 3 get dividers
            // after 0, 1 and 2 only.
            if (index < TaskFilterState.SortBy.entries.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = VallelixTheme.colorScheme.borderSecondary,
                )
            }
        }
    }
}

/**
 * This is composable because stringResource reads from the composition. A new SortBy value won't
 * compile until it is added here and in getSortOptionIcon.
 */
@Composable
private fun getSortOptionLabel(by: TaskFilterState.SortBy): String = when (by) {
    TaskFilterState.SortBy.DUE_DATE_OLDEST_FIRST -> stringResource(R.string.DUE_DATE_ASC)
    TaskFilterState.SortBy.DUE_DATE_NEWEST_FIRST -> stringResource(R.string.DUE_DATE_DESC)
    TaskFilterState.SortBy.TASK_NAME_A_Z -> stringResource(R.string.TASK_NAME_ASC)
    TaskFilterState.SortBy.TASK_NAME_Z_A -> stringResource(R.string.TASK_NAME_DESC)
}

/**
 * Returns a drawable resource id. It is a plain function, so it can be called outside composition.
 */
@DrawableRes
fun getSortOptionIcon(sortBy: TaskFilterState.SortBy): Int = when (sortBy) {
    TaskFilterState.SortBy.DUE_DATE_OLDEST_FIRST -> R.drawable.ic_calendar_arrow_up
    TaskFilterState.SortBy.DUE_DATE_NEWEST_FIRST -> R.drawable.ic_calendar_arrow_down
    TaskFilterState.SortBy.TASK_NAME_A_Z -> R.drawable.ic_arrow_up_a_z
    TaskFilterState.SortBy.TASK_NAME_Z_A -> R.drawable.ic_arrow_down_z_a
}

@ThemePreview
@Composable
private fun TaskSortDropdownMenuPreview() {
    VallelixPreviewTheme {
        Box(
            modifier = Modifier.background(VallelixTheme.colorScheme.bgPrimaryAlt),
            contentAlignment = Alignment.TopStart,
        ) {
            // onDismissRequest keeps its no-op default, so the preview stays open.
            TaskSortDropdownMenu(
                expanded = true,
                selectedSortBy = TaskFilterState.SortBy.TASK_NAME_Z_A,
                onSortSelected = {},
            )
        }
    }
}
