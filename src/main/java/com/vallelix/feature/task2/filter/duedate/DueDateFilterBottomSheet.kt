/*
 * Shows a modal bottom sheet where the user picks a due-date range for the task filter. The user
 * can choose a preset, clear to All, or open a date-range picker for a custom range. The choice is
 * kept as a local draft in DueDateFilterContent and is reported to the caller through onApply only
 * when the Apply button is pressed. The task grouping option passed in disables presets that do
 * not fit it and chooses an optional info banner. Dismissing the sheet or pressing back reports
 * nothing, so the caller's range stays as it was.
 */
package com.vallelix.feature.task2.filter.duedate

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.vallelix.composable.button.ButtonSize
import com.vallelix.composable.button.primary.PrimaryButton
import com.vallelix.composable.userselection.SelectionTopBar
import com.vallelix.feature.task2.filter.TaskFilterState
import com.vallelix.feature.task2.navigation.TaskGroupingOption
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

import nl.vallelix.libema.R

/**
 * Fraction of the available height that the sheet's content column fills.
 */
private const val MODAL_EXPANDED_HEIGHT_RATIO = 0.95f

/**
 * Wraps DueDateFilterContent in a ModalBottomSheet; onDismiss serves both the sheet's own dismiss
 * request and the top bar's back action, and onApply receives the draft range chosen in the
 * content.
 */
@Composable
internal fun DueDateFilterBottomSheet(
    currentDueDateRange: TaskFilterState.DueDateRange,
    navigationSubOption: TaskGroupingOption,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onDismiss: () -> Unit = {},
    onApply: (TaskFilterState.DueDateRange) -> Unit = {}
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.statusBars),
        sheetState = sheetState,
        containerColor = VallelixTheme.colorScheme.bgPrimaryAlt,
        shape = RoundedCornerShape(
            topStart = VallelixTheme.radius.radius2Xl,
            topEnd = VallelixTheme.radius.radius2Xl
        ),
        contentWindowInsets = { WindowInsets.safeDrawing }
    ) {
        // The current range is only the starting draft; changes stay inside the content until
        // Apply is pressed.
        DueDateFilterContent(
            range = currentDueDateRange,
            option = navigationSubOption,
            onClose = onDismiss,
            onApply = onApply
        )
    }
}

@Suppress("LongMethod")
@Composable
private fun CustomDateRangeDisplay(
    startDateTime: LocalDateTime,
    endDateTime: LocalDateTime,
    onClick: () -> Unit
) {
    // Remembered so the formatter is not rebuilt on every recomposition; ofLocalizedDate formats
    // only the date fields, so the times of the LocalDateTime values are not shown.
    val formatter = remember { DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = VallelixTheme.spacing.spacingXl,
                vertical = VallelixTheme.spacing.spacingLg
            ),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both formatted dates are passed as format arguments into the range string resource.
        Text(
            text = stringResource(
                R.string.FILTER_DUE_DATE_RANGE,
                startDateTime.format(formatter),
                endDateTime.format(formatter)
            ),
            modifier = Modifier
                .background(
                    color = VallelixTheme.colorScheme.alphaBlack10,
                    shape = RoundedCornerShape(6.dp)
                )
                .padding(
                    horizontal = VallelixTheme.spacing.spacingLg,
                    vertical = VallelixTheme.spacing.spacingSm
                ),
            color = VallelixTheme.colorScheme.textPrimary,
            style = VallelixTheme.typography.textSmRegular
        )
    }
}

@Suppress("LongMethod")
@Composable
private fun DueDateFilterContent(
    range: TaskFilterState.DueDateRange,
    option: TaskGroupingOption,
    onClose: () -> Unit,
    onApply: (TaskFilterState.DueDateRange) -> Unit
) {
    // Keyed on range, so a new range from the caller resets the draft; while range stays the same,
    // the draft survives recompositions.
    var selectedRange by remember(range) { mutableStateOf(range) }
    // Not keyed, so a change to range alone does not close an open picker.
    var showCustomPicker by remember { mutableStateOf(false) }

    if (showCustomPicker) {
        // Null when the draft is not Custom, so the dialog gets no existing range to start from.
        val currentCustom = selectedRange as? TaskFilterState.DueDateRange.Custom
        // Confirming only replaces the draft with a new Custom range and closes the dialog;
        // dismissing leaves the draft unchanged.
        DueDateRangePickerDialog(
            custom = currentCustom,
            navigationSubOption = option,
            onDismiss = { showCustomPicker = false },
            onConfirm = { start, end ->
                selectedRange = TaskFilterState.DueDateRange.Custom(start, end)
                showCustomPicker = false
            }
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(MODAL_EXPANDED_HEIGHT_RATIO)
            .padding(bottom = VallelixTheme.spacing.spacingXl),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Back closes without applying anything; Clear resets only the draft to All, and it is
        // hidden while the draft is already All.
        SelectionTopBar(
            title = stringResource(R.string.TASK_FILTER_DATE_RANGE_TITLE),
            onBack = onClose,
            onClear = { selectedRange = TaskFilterState.DueDateRange.All },
            showClear = selectedRange !is TaskFilterState.DueDateRange.All
        )

        // weight(1f) lets this list take the space left over and scroll, so the Apply button stays
        // pinned at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each preset row is enabled unless isOptionDisabled rules it out for the grouping
            // option; a disabled preset can still show as selected if the incoming range already
            // was that preset.
            DueDateItem(
                title = stringResource(R.string.EVENTS_THIS_WEEK_HEADER),
                selected = selectedRange is TaskFilterState.DueDateRange.ThisWeek,
                enabled = !isOptionDisabled(TaskFilterState.DueDateRange.ThisWeek, option),
                verticalPadding = VallelixTheme.spacing.spacingXl,
                onClick = { selectedRange = TaskFilterState.DueDateRange.ThisWeek }
            )

            DueDateItem(
                title = stringResource(R.string.EVENTS_NEXT_WEEK_HEADER),
                selected = selectedRange is TaskFilterState.DueDateRange.NextWeek,
                enabled = !isOptionDisabled(TaskFilterState.DueDateRange.NextWeek, option),
                verticalPadding = VallelixTheme.spacing.spacingXl,
                onClick = { selectedRange = TaskFilterState.DueDateRange.NextWeek }
            )

            DueDateItem(
                title = stringResource(R.string.NEXT_30_DAYS),
                selected = selectedRange is TaskFilterState.DueDateRange.Next30Days,
                enabled = !isOptionDisabled(TaskFilterState.DueDateRange.Next30Days, option),
                verticalPadding = VallelixTheme.spacing.spacingXl,
                onClick = { selectedRange = TaskFilterState.DueDateRange.Next30Days }
            )

            DueDateItem(
                title = stringResource(R.string.NO_DUE_DATE),
                selected = selectedRange is TaskFilterState.DueDateRange.NoDueDate,
                enabled = !isOptionDisabled(TaskFilterState.DueDateRange.NoDueDate, option),
                verticalPadding = VallelixTheme.spacing.spacingXl,
                onClick = { selectedRange = TaskFilterState.DueDateRange.NoDueDate }
            )

            DueDateItem(
                title = stringResource(R.string.TASK_FILTER_DATE_RANGE_3_MONTHS),
                selected = selectedRange is TaskFilterState.DueDateRange.Past3Months,
                enabled = !isOptionDisabled(TaskFilterState.DueDateRange.Past3Months, option),
                verticalPadding = VallelixTheme.spacing.spacingXl,
                onClick = { selectedRange = TaskFilterState.DueDateRange.Past3Months }
            )

            HorizontalDivider(
                modifier = Modifier.padding(
                    horizontal = VallelixTheme.spacing.spacingXl,
                    vertical = VallelixTheme.spacing.spacingXs
                ),
                color = VallelixTheme.colorScheme.borderPrimary
            )

            // Always enabled, and tapping it opens the picker instead of selecting directly, so
            // Custom becomes the draft only after the dialog confirms.
            DueDateItem(
                title = stringResource(R.string.LABEL_CUSTOM),
                selected = selectedRange is TaskFilterState.DueDateRange.Custom,
                enabled = true,
                verticalPadding = VallelixTheme.spacing.spacingLg,
                onClick = { showCustomPicker = true }
            )

            // The chip is shown only for a Custom draft, so clearing or picking a preset hides it.
            val currentCustom = selectedRange as? TaskFilterState.DueDateRange.Custom
            if (currentCustom != null) {
                CustomDateRangeDisplay(
                    startDateTime = currentCustom.startDate,
                    endDateTime = currentCustom.endDate,
                    onClick = { showCustomPicker = true }
                )
            }

            // A banner appears only for grouping options that have a message, which are OVERDUE
            // and UPCOMING.
            infoMessageResForSubOption(option)?.let { infoRes ->
                DueDateInfoBanner(
                    modifier = Modifier.fillMaxWidth(),
                    message = stringResource(infoRes)
                )
            }
        }

        // Enabled only while the draft differs from the incoming range under !=. For example,
        // opening with NoDueDate and tapping NoDueDate again leaves Apply disabled, while
        // switching to ThisWeek enables it.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = VallelixTheme.spacing.spacingXl),
            text = stringResource(R.string.ACTION_APPLY),
            size = ButtonSize.MD,
            enabled = (selectedRange != range),
            onClick = { onApply(selectedRange) }
        )
    }
}

/**
 * Row with a small info icon and a message, drawn on the active background colour.
 */
@Composable
private fun DueDateInfoBanner(
    modifier: Modifier = Modifier,
    message: String,
) {
    Row(
        modifier = modifier
            .background(
                VallelixTheme.colorScheme.bgActive,
            ).padding(VallelixTheme.spacing.spacingLg),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The null content description marks the icon as decorative, and the 2dp top padding
        // nudges it down against the top-aligned text.
        Icon(
            painterResource(R.drawable.ic_info_circle),
            null,
            tint = VallelixTheme.colorScheme.textPrimary,
            modifier = Modifier
                .size(16.dp)
                .padding(top = 2.dp)
        )
        Spacer(Modifier.size(VallelixTheme.spacing.spacingSm))
        Text(
            text = message,
            color = VallelixTheme.colorScheme.textPrimary,
            style = VallelixTheme.typography.textSmRegular
        )
    }
}

/**
 * Single radio-style row. The whole row is the selectable target with the RadioButton role, and
 * the enabled flag stops both clicks and the selection semantics.
 */
@Composable
private fun DueDateItem(
    modifier: Modifier = Modifier,
    title: String,
    selected: Boolean,
    enabled: Boolean,
    verticalPadding: Dp,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .selectable(
                selected = selected,
                onClick = onClick,
                role = Role.RadioButton,
                enabled = enabled
            ).padding(
                horizontal = VallelixTheme.spacing.spacingXl,
                vertical = verticalPadding
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = if (enabled) {
                VallelixTheme.colorScheme.textPrimary
            } else {
                VallelixTheme.colorScheme.textDisabled
            },
            style = VallelixTheme.typography.textSmMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // onClick is null so the button itself takes no clicks and the row's selectable handles
        // them; both disabled states use the border colour.
        RadioButton(
            selected = selected,
            onClick = null,
            enabled = enabled,
            colors = RadioButtonDefaults.colors(
                selectedColor = VallelixTheme.colorScheme.bgBrandPrimarySolid,
                unselectedColor = VallelixTheme.colorScheme.borderPrimary,
                disabledSelectedColor = VallelixTheme.colorScheme.borderPrimary,
                disabledUnselectedColor = VallelixTheme.colorScheme.borderPrimary
            )
        )
    }
}

@Suppress("CyclomaticComplexMethod")
private fun isOptionDisabled(
    option: TaskFilterState.DueDateRange,
    navigationSubOption: TaskGroupingOption
): Boolean {
    return when (navigationSubOption) {
        TaskGroupingOption.OVERDUE ->
            option is TaskFilterState.DueDateRange.ThisWeek ||
                option is TaskFilterState.DueDateRange.NextWeek ||
                option is TaskFilterState.DueDateRange.Next30Days ||
                option is TaskFilterState.DueDateRange.NoDueDate
        TaskGroupingOption.UPCOMING ->
            option is TaskFilterState.DueDateRange.Past3Months ||
                option is TaskFilterState.DueDateRange.NoDueDate
        else -> false
    }
}

/**
 * Returns the banner text resource for OVERDUE or UPCOMING; any other option gets null, and no
 * banner is drawn.
 */
private fun infoMessageResForSubOption(navigationSubOption: TaskGroupingOption): Int? =
    when (navigationSubOption) {
        TaskGroupingOption.OVERDUE -> R.string.TASK_FILTER_DUE_DATE_OVERDUE_INFO
        TaskGroupingOption.UPCOMING -> R.string.TASK_FILTER_DUE_DATE_UPCOMING_INFO
        else -> null
    }

@ThemePreview
@Composable
private fun DueDateFilterBottomSheetDefaultPreview() {
    VallelixPreviewTheme {
        DueDateFilterContent(
            range = TaskFilterState.DueDateRange.All,
            option = TaskGroupingOption.ALL,
            onClose = {},
            onApply = {}
        )
    }
}

@ThemePreview
@Composable
private fun DueDateFilterBottomSheetWithSelectionPreview() {
    VallelixPreviewTheme {
        DueDateFilterContent(
            range = TaskFilterState.DueDateRange.NoDueDate,
            option = TaskGroupingOption.ALL,
            onClose = {},
            onApply = {}
        )
    }
}

@ThemePreview
@Composable
private fun DueDateFilterBottomSheetOverduePreview() {
    VallelixPreviewTheme {
        DueDateFilterContent(
            range = TaskFilterState.DueDateRange.Past3Months,
            option = TaskGroupingOption.OVERDUE,
            onClose = {},
            onApply = {}
        )
    }
}

@ThemePreview
@Composable
private fun DueDateFilterBottomSheetUpcomingPreview() {
    VallelixPreviewTheme {
        DueDateFilterContent(
            range = TaskFilterState.DueDateRange.Next30Days,
            option = TaskGroupingOption.UPCOMING,
            onClose = {},
            onApply = {}
        )
    }
}

@ThemePreview
@Composable
private fun DueDateFilterBottomSheetCustomPreview() {
    VallelixPreviewTheme {
        DueDateFilterContent(
            range = TaskFilterState.DueDateRange.Custom(
                startDate = LocalDateTime.now(),
                endDate = LocalDateTime.now().plusDays(7)
            ),
            option = TaskGroupingOption.ALL,
            onClose = {},
            onApply = {}
        )
    }
}
