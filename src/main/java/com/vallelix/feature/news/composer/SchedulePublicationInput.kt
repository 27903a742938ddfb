/*
 * Renders a card row with a label and a switch and, only while the switch is on, a tappable
 * localized publish time beneath it. The composable keeps no state of its own. The switch position
 * comes from schedulingPossible and the shown time from selectedTime, so callers must feed back
 * what onSchedulePublicationClick and onTimeClick report. A tap on the time chains two platform
 * dialogs: the date picker's callback opens the time picker, and only a completed date and time
 * pair reaches onTimeClick.
 */
package com.vallelix.feature.news.composer

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.format.DateFormat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.vallelix.composable.composer.ComposerCardItem
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.compose.NoRippleInteractionSource
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nl.vallelix.libema.R

/**
 * Stateless scheduling input: the switch shows schedulingPossible and reports changes through
 * onSchedulePublicationClick. While scheduling is on, the publish time is shown; tapping it opens
 * a date picker and then a time picker, and the picked moment goes to onTimeClick.
 */
@Composable
fun SchedulePublicationInput(
    schedulingPossible: Boolean,
    selectedTime: LocalDateTime?,
    onSchedulePublicationClick: (Boolean) -> Unit,
    onTimeClick: (LocalDateTime) -> Unit,
) {
    // Read here because the dialogs built in the click handler need an Android context, and a
    // composition local cannot be read inside that plain lambda.
    val context = LocalContext.current
    ComposerCardItem(modifier = Modifier.fillMaxWidth().padding(horizontal = VallelixTheme.spacing.spacingLg)) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = VallelixTheme.spacing.spacingLg),
                horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.SCHEDULE_PUBLICATION),
                    modifier = Modifier.weight(1f),
                    color = VallelixTheme.colorScheme.textPrimary,
                    style = VallelixTheme.typography.textSmMedium
                )
                // Remembered so the same instance survives recomposition, instead of a new one
                // being handed to the Switch each time.
                val interactionSource = remember { NoRippleInteractionSource() }
                // The switch does not flip by itself: it only reports the requested value, and it
                // stays put until the caller passes a new schedulingPossible.
                Switch(
                    checked = schedulingPossible,
                    onCheckedChange = { onSchedulePublicationClick(it) },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = VallelixTheme.colorScheme.buttonPrimaryFg,
                        checkedTrackColor = VallelixTheme.colorScheme.buttonPrimaryBg,
                        checkedBorderColor = Color.Transparent,
                        uncheckedThumbColor = VallelixTheme.colorScheme.fgWhite,
                        uncheckedTrackColor = VallelixTheme.colorScheme.bgTertiaryAlt,
                        uncheckedBorderColor = Color.Transparent
                    ),
                    interactionSource = interactionSource
                )
            }
            // When the switch is off, the time row is not composed at all. selectedTime is left
            // untouched here, so an earlier choice shows again when scheduling is switched back
            // on.
            if (schedulingPossible) {
                // Without a stored time the pickers start at the current moment.
                val time = selectedTime ?: LocalDateTime.now()
                // Shows a localized medium date with a short time. With no selectedTime, the shown
                // value is the moment of the latest recomposition, not a fixed one.
                Text(
                    text = time.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // clickable sits before padding, so the padded area also takes taps.
                            // The platform date picker counts months from 0, hence monthValue - 1
                            // going in and month + 1 coming out: picking March gives month 2,
                            // which is stored as 3. The resulting time has zero seconds, and
                            // cancelling either dialog calls nothing.
                            DatePickerDialog(
                                context,
                                { _, year, month, day ->
                                    TimePickerDialog(
                                        context,
                                        { _, hour, minute ->
                                            onTimeClick(LocalDateTime.of(year, month + 1, day, hour, minute))
                                        },
                                        time.hour,
                                        time.minute,
                                        DateFormat.is24HourFormat(context)
                                    ).show()
                                },
                                time.year,
                                time.monthValue - 1,
                                time.dayOfMonth
                            ).show()
                        }
                        .padding(horizontal = VallelixTheme.spacing.spacingLg, vertical = VallelixTheme.spacing.spacingMd),
                    color = VallelixTheme.colorScheme.textPrimary,
                    style = VallelixTheme.typography.textSmMedium
                )
            }
        }
    }
}
