/*
 * Shows a Material 3 date picker dialog that starts on the given date and, when the confirm button
 * is pressed, returns the chosen day as a LocalDate through onSelectDate; dismissal is passed
 * straight to onDismiss.
 */
package com.vallelix.composable.datepicker

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.vallelix.ui.compose.theme.VallelixTheme
import nl.vallelix.libema.R
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerDialog(
    defaultDate: LocalDate,
    onDismiss: () -> Unit,
    onSelectDate: (LocalDate) -> Unit
) {
    // The start date is turned into epoch millis at UTC midnight, which is the same frame used to
    // convert the selection back, so the same calendar day comes out whatever the device time
    // zone.
    val datepickerState = rememberDatePickerState(
        initialSelectedDateMillis = defaultDate.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(),
        selectableDates = remember { PresentOrFutureSelectableDates() }
    )
    // Keyed on the state and callback, so the click lambda is rebuilt only when either changes.
    val onClick: () -> Unit = remember(datepickerState, onSelectDate) {
        {
            // If nothing is selected, pressing confirm does nothing and the dialog stays open.
            datepickerState.selectedDateMillis?.let {
                val selectedDate =
                    Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()
                onSelectDate(selectedDate)
            }
        }
    }

    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick) {
                Text(
                    text = stringResource(R.string.ALERTVIEW_BUTTON_OK),
                    color = VallelixTheme.colorScheme.textPrimary,
                    style = VallelixTheme.typography.textSmMedium
                )
            }
        }
    ) {
        DatePicker(
            state = datepickerState
        )
    }
}
