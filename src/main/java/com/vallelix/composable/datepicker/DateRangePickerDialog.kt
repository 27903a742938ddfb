/*
 * Shows a Material 3 date range picker in a dialog, starts it from optional start and end
 * date-times converted with toEpochMilliUtc, and passes the chosen range to onConfirm. One picker
 * state is shared by the picker, its headline and the confirm button, so the headline text and the
 * button's enabled flag follow each selection. The default SelectableDates object overrides
 * nothing, so the interface defaults apply.
 */
package com.vallelix.composable.datepicker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.vallelix.R
import com.vallelix.extensions.toEpochMilliUtc
import com.vallelix.ui.compose.theme.VallelixTheme
import java.time.LocalDateTime

/**
 * Tapping Done only calls onConfirm with the start and end millis and leaves the dialog open, so
 * the caller must hide it. Cancel and outside dismissal both go to onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangePickerDialog(
    title: String,
    startDate: LocalDateTime? = null,
    endDate: LocalDateTime? = null,
    selectableDates: SelectableDates = object : SelectableDates {},
    onDismiss: () -> Unit,
    onConfirm: (Long, Long) -> Unit
) {
    // The state is remembered, so startDate and endDate seed it only on first composition. Later
    // changes to those arguments do not reset the selection.
    val dateRangePickerState = rememberDateRangePickerState(
        initialSelectedStartDateMillis = startDate?.toEpochMilliUtc(),
        initialSelectedEndDateMillis = endDate?.toEpochMilliUtc(),
        selectableDates = selectableDates
    )

    // Recomputes when either selected millis value changes, so Done stays disabled while only a
    // start date is picked.
    val isConfirmEnabled = remember {
        derivedStateOf {
            dateRangePickerState.selectedStartDateMillis != null &&
                dateRangePickerState.selectedEndDateMillis != null
        }
    }

    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    val startDate = dateRangePickerState.selectedStartDateMillis
                    val endDate = dateRangePickerState.selectedEndDateMillis
                    if (startDate != null && endDate != null) {
                        // The values are re-read into locals because the click can come after
                        // recomposition and the locals allow smart casts. Both are non-null when
                        // this runs.
                        onConfirm.invoke(startDate, endDate)
                    }
                },
                enabled = isConfirmEnabled.value
            ) {
                Text(text = stringResource(R.string.atom_date_picker_done))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.atom_date_picker_cancel))
            }
        }
    ) {
        // weight(1f) comes from the dialog's column content and sizes the picker to the height
        // left beside the buttons. The headline's formatter is remembered so it is not rebuilt on
        // each recomposition.
        DateRangePicker(
            state = dateRangePickerState,
            title = {
                Text(
                    modifier = Modifier.padding(
                        start = VallelixTheme.spacing.spacing3Xl,
                        end = VallelixTheme.spacing.spacingLg,
                        top = VallelixTheme.spacing.spacingXl
                    ),
                    text = title,
                    style = MaterialTheme.typography.labelLarge
                )
            },
            headline = {
                DateRangePickerDefaults.DateRangePickerHeadline(
                    selectedStartDateMillis = dateRangePickerState.selectedStartDateMillis,
                    selectedEndDateMillis = dateRangePickerState.selectedEndDateMillis,
                    displayMode = dateRangePickerState.displayMode,
                    dateFormatter = remember { DatePickerDefaults.dateFormatter() },
                    modifier = Modifier.padding(
                        start = VallelixTheme.spacing.spacing3Xl,
                        end = VallelixTheme.spacing.spacingLg,
                        bottom = VallelixTheme.spacing.spacingLg
                    )
                )
            },
            showModeToggle = true,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
    }
}
