/*
 * Shows a Material 3 time picker inside an alert dialog, starting at defaultTime's hour and
 * minute. Pressing OK passes the picked time to onSelectTime, and dismissing calls onDismiss.
 */
package com.vallelix.composable.timepicker

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vallelix.ui.compose.theme.VallelixTheme
import java.time.LocalTime
import nl.vallelix.libema.R

@Composable
internal fun TimePickerDialog(
    defaultTime: LocalTime,
    onDismiss: () -> Unit,
    onSelectTime: (LocalTime) -> Unit,
) {
    // Only hour and minute are carried over, so a defaultTime of 14:30:45 opens at 14:30.
    val timeState = rememberTimePickerState(
        initialHour = defaultTime.hour,
        initialMinute = defaultTime.minute,
    )

    // Confirming does not dismiss by itself, so the caller must stop showing the dialog in
    // onSelectTime.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onSelectTime(LocalTime.of(timeState.hour, timeState.minute))
                },
            ) {
                Text(
                    text = stringResource(R.string.ALERTVIEW_BUTTON_OK),
                    color = VallelixTheme.colorScheme.textPrimary, style = VallelixTheme.typography.textSmMedium,
                )
            }
        },
        text = {
            TimePicker(state = timeState)
        },
    )
}
