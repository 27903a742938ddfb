/*
 * Shows a modal bottom sheet that asks the user to confirm a message option, with an optional end
 * date and time. The main composable owns all state: whether a date is wanted, the chosen
 * date-time, and two flags that open the date and time picker dialogs. SetDateTimeSection shows
 * the switch and, while it is on, DateAndTimeSection, whose buttons only raise those flags through
 * callbacks. Picking a date always opens the time picker next. On confirm, the caller receives the
 * date-time only when the switch is on, and otherwise null.
 */
package com.vallelix.feature.options

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.vallelix.composable.button.ButtonSize
import com.vallelix.composable.button.primary.PrimaryButton
import com.vallelix.composable.button.secondary.SecondaryButton
import com.vallelix.composable.composer.ComposerCardItem
import com.vallelix.composable.composer.DateTimeButton
import com.vallelix.composable.datepicker.DatePickerDialog
import com.vallelix.composable.timepicker.TimePickerDialog
import com.vallelix.extensions.isToday
import com.vallelix.feature.options.message.Confirmation
import com.vallelix.feature.options.message.MessageOption
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.DateUtil
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.NoRippleInteractionSource
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compose.addHighlightTextStyle
import java.time.LocalDateTime
import java.time.LocalTime
import nl.vallelix.libema.R

/**
 * Stateless toward its caller. Cancel, dismiss and confirm are passed straight to the callbacks,
 * and the picked date-time leaves only through onConfirm.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MessageOptionConfirmationWithDateBottomSheet(
    confirmation: Confirmation,
    state: SheetState = rememberModalBottomSheetState(),
    onDismissRequest: () -> Unit = {},
    onCancel: () -> Unit = {},
    onConfirm: (LocalDateTime?) -> Unit = {},
) {
    // Pre-populate from an existing date, if any.
    var withDate by remember(confirmation.date) { mutableStateOf(confirmation.date != null) }
    // Keyed on confirmation.date like withDate, so a new date value resets both together and drops
    // anything picked in the dialogs. Without a date it starts at the current moment, so the
    // pickers open on now.
    var dateTime by remember(confirmation.date) { mutableStateOf(confirmation.date?.toLocalDateTime() ?: LocalDateTime.now()) }
    // Not keyed, so the dialog flags survive a change of confirmation. They are set only by the
    // buttons and cleared by the dialogs below.
    var showDatePickerDialog by remember { mutableStateOf(false) }
    var showTimePickerDialog by remember { mutableStateOf(false) }

    // The span style is read on every composition, but it reaches the body text only when that
    // text is rebuilt.
    val highlightTextStyle = VallelixTheme.typography.textXsBold.toSpanStyle()
    // buildBodyText returns a MutableState, so the delegate reads its value. The annotated body is
    // rebuilt only when confirmation.text changes.
    val bodyTextAnnotatedString by remember(confirmation.text) {
        buildBodyText(confirmation, highlightTextStyle)
    }

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = state,
        shape = RoundedCornerShape(topStart = VallelixTheme.radius.radius2Xl, topEnd = VallelixTheme.radius.radius2Xl),
        containerColor = VallelixTheme.colorScheme.bgPrimaryAlt,
    ) {
        Column(
            modifier = Modifier.padding(start = VallelixTheme.spacing.spacing3Xl, end = VallelixTheme.spacing.spacing3Xl, bottom = VallelixTheme.spacing.spacing3Xl),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = confirmation.text.title,
                modifier = Modifier.fillMaxWidth(),
                style = VallelixTheme.typography.textXlBold,
                color = VallelixTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))
            // Uses the annotated body rather than the plain bodyText, so the highlight styling is
            // what gets shown.
            Text(
                text = bodyTextAnnotatedString,
                modifier = Modifier.fillMaxWidth(),
                style = VallelixTheme.typography.textXsRegular,
                color = VallelixTheme.colorScheme.textTertiary,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacing2Xl))
            // The lambda argument is the switch's Boolean, not a date-time. Only withDate changes,
            // so dateTime keeps its last picked value when the switch is turned off and on again.
            SetDateTimeSection(
                withDate = withDate,
                dateTime = dateTime,
                onSetDateTime = { dateTime ->
                    withDate = dateTime
                },
                onDateSelectorClick = { showDatePickerDialog = true },
                onTimeSelectorClick = { showTimePickerDialog = true },
            )
            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacing3Xl))

            // Buttons
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingLg),
                verticalAlignment = Alignment.Top,
            ) {
                // Only calls onCancel. Closing the sheet is left to the caller.
                SecondaryButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.ACTION_CANCEL),
                    size = ButtonSize.SM,
                    onClick = onCancel,
                )
                PrimaryButton(
                    modifier = Modifier.weight(1f),
                    text = confirmation.text.confirmationButtonText,
                    size = ButtonSize.SM,
                    onClick = { onConfirm(if (withDate) dateTime else null) },
                )
            }
        }
    }
    if (showDatePickerDialog) {
        // Opens on the current date, then keeps the existing time-of-day when a new day is chosen
        // (a 14:30 value stays 14:30 on the new day). It then hands over to the time picker. The
        // new date is already stored, so dismissing the time picker still keeps it.
        DatePickerDialog(dateTime.toLocalDate(), onDismiss = { showDatePickerDialog = false }, onSelectDate = {
            dateTime = LocalDateTime.of(it, dateTime.toLocalTime())
            showDatePickerDialog = false
            showTimePickerDialog = true
        })
    }
    if (showTimePickerDialog) {
        // Replaces only the time-of-day and keeps the stored date. Dismissing leaves dateTime
        // unchanged.
        TimePickerDialog(dateTime.toLocalTime(), onDismiss = { showTimePickerDialog = false }, onSelectTime = {
            dateTime = LocalDateTime.of(dateTime.toLocalDate(), it)
            showTimePickerDialog = false
        })
    }
}

/**
 * Copies the annotated body into a fresh builder and applies addHighlightTextStyle with the given
 * span style there. It is wrapped in mutableStateOf so it can serve directly as the remember
 * calculation above.
 */
private fun buildBodyText(confirmation: Confirmation, highlightSpanStyle: SpanStyle) =
    mutableStateOf(
        buildAnnotatedString {
            append(confirmation.text.bodyTextAnnotatedString)
            addHighlightTextStyle(highlightSpanStyle)
        }
    )

/**
 * Holds no state of its own. The switch reports through onSetDateTime, and the date and time
 * buttons only forward their clicks.
 */
@Composable
private fun SetDateTimeSection(
    withDate: Boolean,
    dateTime: LocalDateTime,
    onSetDateTime: (Boolean) -> Unit,
    onDateSelectorClick: () -> Unit,
    onTimeSelectorClick: () -> Unit,
) {
    ComposerCardItem(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = VallelixTheme.spacing.spacingLg),
            horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.MESSAGE_PIN_SWITCH_UNTIL),
                style = VallelixTheme.typography.textSmMedium,
                color = VallelixTheme.colorScheme.textPrimary,
            )
            // The interaction source is remembered, so the same instance is reused on every
            // recomposition.
            Switch(
                interactionSource = remember { NoRippleInteractionSource() },
                checked = withDate,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = VallelixTheme.colorScheme.buttonPrimaryFg,
                    checkedTrackColor = VallelixTheme.colorScheme.buttonPrimaryBg,
                    checkedBorderColor = Color.Transparent,
                    uncheckedThumbColor = VallelixTheme.colorScheme.fgWhite,
                    uncheckedTrackColor = VallelixTheme.colorScheme.bgTertiaryAlt,
                    uncheckedBorderColor = Color.Transparent,
                ),
                onCheckedChange = onSetDateTime,
            )
        }
        // The date row animates in and out with the switch. Hiding it does not touch dateTime.
        AnimatedVisibility(visible = withDate, modifier = Modifier.align(Alignment.End)) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))
                DateAndTimeSection(
                    modifier = Modifier.padding(horizontal = VallelixTheme.spacing.spacingLg),
                    time = dateTime,
                    onDateClick = onDateSelectorClick,
                    onTimeClick = onTimeSelectorClick,
                )
                Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingLg))
            }
        }
    }
}

@Composable
private fun DateAndTimeSection(
    modifier: Modifier,
    time: LocalDateTime,
    onDateClick: () -> Unit,
    onTimeClick: () -> Unit,
) {
    val context = LocalContext.current
    // The context is captured in the remember block, and the date text is reformatted only when
    // the date-time changes.
    val date by remember(time) { mutableStateOf(DateUtil.formatDateLong(context, time)) }
    // Read outside remember because stringResource is composable and can't be called inside the
    // remember calculation.
    val timeText = stringResource(R.string.NOW)
    val timeStr by remember(time) {
        // Shows the NOW string only when the value is today and not later than the clock at the
        // moment of the check. At 10:00, today at 09:00 shows NOW, while today at 11:00 or
        // tomorrow at 09:00 shows the formatted time. The default value from LocalDateTime.now()
        // is normally just behind the clock, so it shows NOW. Because the block is keyed only on
        // time, the label does not refresh as the clock moves on.
        mutableStateOf(if (time.toLocalTime() > LocalTime.now() || !time.isToday()) DateUtil.formatTime(context, time) else timeText)
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingSm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.MESSAGE_PIN_DATE_UNTIL),
            style = VallelixTheme.typography.textSmMedium,
            color = VallelixTheme.colorScheme.textPrimary,
        )
        // Both buttons only raise the parent's dialog flags. The date picker then opens the time
        // picker itself.
        DateTimeButton(text = date, onClick = onDateClick)
        DateTimeButton(text = timeStr, onClick = onTimeClick)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // The sample gives an empty bodyText but a filled annotated body, which is the one the
        // sheet shows. With skipPartiallyExpanded set, the sheet opens fully rather than
        // half-expanded.
        MessageOptionConfirmationWithDateBottomSheet(
            confirmation = Confirmation(
                option = MessageOption("messageEid", MessageModel.Type.UPDATE, OptionType.PIN, null, "Pin", iconResId = R.drawable.ic_pin, isTerminalOption = false),
                text = Confirmation.Text(
                    title = "Pin this message",
                    bodyText = "",
                    bodyTextAnnotatedString = AnnotatedString(text = "You can pin up to 5 messages at the same time. Pinning this message will unpin the 5th message from your list. You can choose between pinning your message forever or pin it until a certain date."),
                    confirmationButtonText = "Pin",
                ),
            ),
            state = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            onDismissRequest = {},
        )
    }
}
