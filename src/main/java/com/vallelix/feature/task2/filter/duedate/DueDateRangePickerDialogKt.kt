/*
 * Shows a date range picker for a custom due-date filter. When an existing Custom range is given,
 * its dates are preselected. The grouping option limits which days and years can be picked. The
 * dates the user confirms are widened to the start and end of their days before they are passed to
 * onConfirm.
 */
package com.vallelix.feature.task2.filter.duedate

import androidx.compose.material3.SelectableDates
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.vallelix.composable.datepicker.DateRangePickerDialog
import com.vallelix.extensions.toEndOfDayUtc
import com.vallelix.extensions.toStartOfDayUtc
import com.vallelix.feature.task2.filter.TaskFilterState
import com.vallelix.feature.task2.navigation.TaskGroupingOption
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import nl.vallelix.libema.R

@Composable
fun DueDateRangePickerDialog(
    custom: TaskFilterState.DueDateRange.Custom?,
    navigationSubOption: TaskGroupingOption,
    onDismiss: () -> Unit,
    onConfirm: (startDate: LocalDateTime, endDate: LocalDateTime) -> Unit
) {
    // It is remembered with no keys, so today stays the date of the first composition for as long
    // as this call stays composed. The keyed values below are recomputed only when it changes.
    val today = remember { LocalDate.now() }

    // This is midnight UTC in epoch milliseconds, the same scale as the utcTimeMillis values the
    // picker checks.
    val todayStartMillis = remember(today) {
        today.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    }
    val todayYear = remember(today) { today.year }

    // Overdue only allows dates up to today, upcoming only from today on
    val selectableDates = remember(navigationSubOption, todayStartMillis) {
        object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean = when (navigationSubOption) {
                // Today passes both rules, because the limit is the start of today and the
                // comparisons are inclusive. In OVERDUE, tomorrow is todayStartMillis plus
                // 86,400,000, so it is rejected.
                TaskGroupingOption.OVERDUE -> utcTimeMillis <= todayStartMillis
                TaskGroupingOption.UPCOMING -> utcTimeMillis >= todayStartMillis
                else -> true
            }

            /**
             * The year rule mirrors the day rule, so the year list follows the same bound.
             */
            override fun isSelectableYear(year: Int): Boolean = when (navigationSubOption) {
                TaskGroupingOption.OVERDUE -> year <= todayYear
                TaskGroupingOption.UPCOMING -> year >= todayYear
                else -> true
            }
        }
    }

    // A null custom leaves both dates unset.
    DateRangePickerDialog(
        title = stringResource(id = R.string.SELECT_DATE_RANGE),
        startDate = custom?.startDate,
        endDate = custom?.endDate,
        onDismiss = onDismiss,
        selectableDates = selectableDates
    ) { startedAt, endedAt ->
        onConfirm(
            toStartOfDayUtc(startedAt),
            toEndOfDayUtc(endedAt)
        )
    }
}
