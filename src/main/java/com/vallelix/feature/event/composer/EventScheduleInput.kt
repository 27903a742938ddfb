/*
 * Renders the schedule part of an event editor: an all-day switch, then a start row and an end
 * row, each with a date button and, unless the event is all-day, a time button. The public
 * composable keeps four booleans that decide which picker dialog is open. A button tap sets one
 * flag. The dialog's choice is merged with the untouched half of the current value and passed up
 * through onSelectStartDate or onSelectEndDate. The dates and the all-day flag belong to the
 * caller; this code only reads them and reports new values.
 */
package com.vallelix.feature.event.composer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallelix.composable.composer.ComposerCardItem
import com.vallelix.composable.composer.DateTimeButton
import com.vallelix.composable.datepicker.DatePickerDialog
import com.vallelix.composable.timepicker.TimePickerDialog
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.DateUtil
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.NoRippleInteractionSource
import com.vallelix.util.compose.VallelixPreviewTheme
import java.time.LocalDateTime
import nl.vallelix.libema.R

/**
 * Nothing shown on screen changes until the caller recomposes with new startDate, endDate or
 * allDay values, since the three callbacks are the only outputs. No check here keeps endDate after
 * startDate.
 */
@Composable
fun EventScheduleInput(
    startDate: LocalDateTime,
    endDate: LocalDateTime,
    allDay: Boolean,
    onAllDayEventChange: (Boolean) -> Unit,
    onSelectStartDate: (LocalDateTime) -> Unit,
    onSelectEndDate: (LocalDateTime) -> Unit,
) {
    // Only dialog visibility lives here. Each flag drives exactly one of the four dialogs below,
    // and each dialog clears its own flag on dismiss or selection.
    var showStartDatePicker by remember { mutableStateOf(false) }
    var showStartTimePicker by remember { mutableStateOf(false) }
    var showEndDatePicker by remember { mutableStateOf(false) }
    var showEndTimePicker by remember { mutableStateOf(false) }

    // animateContentSize smooths the height change when the time buttons appear or vanish as
    // allDay flips.
    ComposerCardItem(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = VallelixTheme.spacing.spacingLg, vertical = 0.dp)
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingLg),
    ) {
        SwitchSection(
            checked = allDay,
            onCheckedChange = onAllDayEventChange,
        )
        DateAndTimeSection(
            modifier = Modifier.fillMaxWidth(),
            s = stringResource(R.string.EVENT_COMPOSE_START_DATE),
            time = startDate,
            allDay = allDay,
            onDateClick = { showStartDatePicker = true },
            onTimeClick = { showStartTimePicker = true },
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth().padding(horizontal = VallelixTheme.spacing.spacingLg, vertical = 0.dp),
            thickness = 1.dp,
            color = VallelixTheme.colorScheme.borderSecondary,
        )
        DateAndTimeSection(
            modifier = Modifier.fillMaxWidth(),
            s = stringResource(R.string.EVENT_COMPOSE_END_DATE),
            time = endDate,
            allDay = allDay,
            onDateClick = { showEndDatePicker = true },
            onTimeClick = { showEndTimePicker = true },
        )
        Spacer(Modifier.fillMaxWidth())
    }

    if (showStartDatePicker) {
        // Keeps the current time of day: picking 12 March while start is 10 February 14:30 reports
        // 12 March 14:30. Clearing this flag and setting the time flag in one callback chains
        // straight into the time picker for timed events. For all-day events the time flag stays
        // false, so only the date is asked.
        DatePickerDialog(
            defaultDate = startDate.toLocalDate(),
            onDismiss = { showStartDatePicker = false },
            onSelectDate = { date ->
                onSelectStartDate(LocalDateTime.of(date, startDate.toLocalTime()))
                showStartDatePicker = false
                showStartTimePicker = !allDay
            },
        )
    }

    if (showStartTimePicker) {
        // Keeps the start's date part and swaps only the time. After the date-then-time chain, the
        // new date survives only if the caller has already recomposed with the updated startDate;
        // otherwise this lambda still holds the old date.
        TimePickerDialog(
            defaultTime = startDate.toLocalTime(),
            onDismiss = { showStartTimePicker = false },
            onSelectTime = { time ->
                onSelectStartDate(LocalDateTime.of(startDate.toLocalDate(), time))
                showStartTimePicker = false
            },
        )
    }

    if (showEndDatePicker) {
        // Same flow as the start date picker, applied to endDate, and it chains into the end time
        // picker unless the event is all-day.
        DatePickerDialog(
            defaultDate = endDate.toLocalDate(),
            onDismiss = { showEndDatePicker = false },
            onSelectDate = { date ->
                onSelectEndDate(LocalDateTime.of(date, endDate.toLocalTime()))
                showEndDatePicker = false
                showEndTimePicker = !allDay
            },
        )
    }

    if (showEndTimePicker) {
        // Replaces only the time of endDate, keeping its date as last passed in by the caller.
        TimePickerDialog(
            defaultTime = endDate.toLocalTime(),
            onDismiss = { showEndTimePicker = false },
            onSelectTime = { time ->
                onSelectEndDate(LocalDateTime.of(endDate.toLocalDate(), time))
                showEndTimePicker = false
            },
        )
    }
}

/**
 * One labelled row, with s as the label text. The click lambdas only open dialogs; the row never
 * changes a date itself.
 */
@Composable
private fun DateAndTimeSection(
    modifier: Modifier,
    s: String,
    time: LocalDateTime,
    allDay: Boolean,
    onDateClick: () -> Unit,
    onTimeClick: () -> Unit,
) {
    val context = LocalContext.current
    // Both strings are remembered with the LocalDateTime as key, so they are reformatted only when
    // that value changes.
    val date = remember(time) { DateUtil.formatDateLong(context, time) }
    // This local shadows the parameter: from here on, time is the formatted string, not the
    // LocalDateTime.
    val time = remember(time) { DateUtil.formatTime(context, time) }

    Row(
        modifier = modifier.padding(horizontal = VallelixTheme.spacing.spacingLg, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = s,
            color = VallelixTheme.colorScheme.textPrimary,
            style = VallelixTheme.typography.textSmMedium,
            modifier = Modifier.weight(1f),
        )
        DateTimeButton(
            text = date,
            onClick = onDateClick,
        )
        // When allDay is true, the time button animates out but the time of day is still kept.
        // Date picks keep reporting it unchanged.
        AnimatedVisibility(
            visible = !allDay,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The spacer sits inside the animated block, so the gap disappears together with
                // the time button.
                Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingSm))
                DateTimeButton(
                    text = time,
                    onClick = onTimeClick,
                )
            }
        }
    }
}

/**
 * The switch shows only the checked value it is given, so it flips only after the caller updates
 * allDay.
 */
@Composable
private fun SwitchSection(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = VallelixTheme.spacing.spacingLg, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_calendar),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = VallelixTheme.colorScheme.fgSecondary,
        )
        Text(
            text = stringResource(R.string.EVENT_COMPOSE_ALLDAY),
            color = VallelixTheme.colorScheme.textPrimary,
            style = VallelixTheme.typography.textSmMedium,
            modifier = Modifier.weight(1f),
        )
        // remember keeps one interaction source instance across recompositions instead of making a
        // new one each time.
        val source = remember { NoRippleInteractionSource() }

        Switch(
            checked = checked,
            onCheckedChange = { onCheckedChange(it) },
            colors =
                SwitchDefaults.colors(
                    checkedThumbColor = VallelixTheme.colorScheme.buttonPrimaryFg,
                    checkedTrackColor = VallelixTheme.colorScheme.buttonPrimaryBg,
                    checkedBorderColor = Color.Transparent,
                    uncheckedThumbColor = VallelixTheme.colorScheme.fgWhite,
                    uncheckedTrackColor = VallelixTheme.colorScheme.bgTertiaryAlt,
                    uncheckedBorderColor = Color.Transparent,
                ),
            interactionSource = source,
        )
    }
}

@Composable
@ThemePreview
private fun Preview() {
    VallelixPreviewTheme {
        EventScheduleInput(
            startDate = LocalDateTime.now(),
            endDate = LocalDateTime.now(),
            allDay = false,
            onAllDayEventChange = {},
            onSelectStartDate = {},
            onSelectEndDate = {},
        )
    }
}
