/*
 * Shows a modal bottom sheet that lists reminder options for one event, each as a row with a label
 * and a checkbox. A Hilt view model bound to the current ViewModelStoreOwner supplies the UI
 * state. The sheet calls init with the event eid once on entry and then renders the reminders from
 * that state. Tapping a row or its checkbox sends the flipped checked flag and its minutesBefore
 * to the view model, and the header's icon button calls setEventReminder. The header, list and
 * item composables hold no state of their own and only forward callbacks.
 */
package com.vallelix.feature.event.reminder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.vallelix.composable.button.NavigationBackButton
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.feature.settings.eventreminders.EventReminderUiModel
import com.vallelix.feature.settings.eventreminders.eventreminder.EventReminderSettingsViewModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.NoRippleInteractionSource
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

/**
 * Bottom sheet UI for enabling/disabling event reminders.
 * The available list is loaded when the sheet appears.
 *
 * @param eventEid The eid of the event for which reminders are configured.
 * @param state The `SheetState` controlling the visibility of the sheet.
 * @param onDismissRequest Invoked when the user wants to dismiss the sheet.
 * @param onBack Invoked after the back button is tapped.
 * @param onRemindersSaved Invoked after the reminders were saved successfully.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventRemindersBottomSheet(
    eventEid: String,
    state: SheetState = rememberModalBottomSheetState(),
    onDismissRequest: () -> Unit = {},
    onBack: () -> Unit = {},
    onRemindersSaved: () -> Unit = {},
) {
    // checkNotNull throws an IllegalStateException with this message when no owner is present in
    // the composition, so the sheet fails fast instead of creating a view model with no scope.
    val viewModel = hiltViewModel<EventReminderSettingsViewModel>(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
    )
    val reminderState = viewModel.observeUiState()

    // Keyed on Unit, so init runs once when the sheet enters composition and is not repeated on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.init(eventEid)
    }

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.statusBars),
        sheetState = state,
        shape = RoundedCornerShape(topStart = VallelixTheme.radius.radius2Xl, topEnd = VallelixTheme.radius.radius2Xl),
        containerColor = VallelixTheme.colorScheme.bgPrimaryAlt,
        contentWindowInsets = { WindowInsets.safeDrawing },
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The header's icon button passes only the eid to setEventReminder; the per-row
            // selections go through selectEventReminder below.
            EventReminderHeader(
                onBack = onBack,
                onReminderClick = { viewModel.setEventReminder(eventEid) },
            )

            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXxs))

            Text(
                text = stringResource(R.string.EVENT_REMINDER_DIALOG_DESCRIPTION),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = VallelixTheme.spacing.spacing6Xl),
                style = VallelixTheme.typography.textXsRegular,
                textAlign = TextAlign.Center,
                color = VallelixTheme.colorScheme.textTertiary,
            )

            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))

            // The new checked value is computed here as the inverse of the model's current flag.
            // For example, a row showing checked=true with minutesBefore=30 sends (eventEid,
            // false, 30). The list then redraws from the state that comes back rather than
            // toggling locally.
            RemindersLazyColumn(
                list = reminderState.value.reminders,
                onSelectReminder = { reminder ->
                    viewModel.selectEventReminder(eventEid, !reminder.checked, reminder.minutesBefore)
                },
            )
        }
    }

    // Restarts whenever the success value changes. onRemindersSaved fires only when the lookup on
    // the current state yields a non-null result, so a null success never triggers it.
    LaunchedEffect(reminderState.value.success) {
        if (reminderState.value.success.get(reminderState.value) != null) {
            onRemindersSaved()
        }
    }
}

/**
 * Declared on ColumnScope so it can use weight, which makes the list take the height left after
 * the header and description.
 */
@Composable
private fun ColumnScope.RemindersLazyColumn(
    list: List<EventReminderUiModel>,
    onSelectReminder: (EventReminderUiModel) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth().weight(1f),
    ) {
        // Each reminder's text is its key, so texts must be unique within the list: Compose's lazy
        // list throws on duplicate keys. With a null contentType, all rows share one type and can
        // be reused for one another.
        items(
            count = list.size,
            key = { index ->
                list[index].text
            },
            contentType = { null },
        ) { index ->
            val model = list[index]

            EventReminderItem(
                model = model,
                onClick = { onSelectReminder(model) },
            )
        }
    }
}

@Composable
private fun EventReminderHeader(
    onBack: () -> Unit,
    onReminderClick: () -> Unit,
) {
    // The title takes weight 1f between the back button and the icon button, so it stays centred
    // in whatever width is left.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NavigationBackButton(
            onClick = onBack,
        )

        Text(
            text = stringResource(R.string.EVENT_REMINDER_DIALOG_TITLE),
            modifier = Modifier.weight(1f),
            color = VallelixTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = VallelixTheme.typography.textSmSemibold,
        )

        IconButton(
            onClick = onReminderClick,
            colors = IconButtonDefaults.iconButtonColors(
                contentColor = VallelixTheme.colorScheme.fgBrandPrimary,
            ),
        ) {
            EventReminderHeaderIcon()
        }
    }
}

/**
 * Internal rather than private, so other code in the module can reuse the same row.
 */
@Composable
internal fun EventReminderItem(
    model: EventReminderUiModel,
    onClick: () -> Unit,
) {
    // The modifier order matters here: clickableNoRipple comes before padding, so the padded area
    // around the label and checkbox also receives taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableNoRipple(onClick = onClick)
            .padding(
                start = VallelixTheme.spacing.spacingXl,
                top = VallelixTheme.spacing.spacingMd,
                end = VallelixTheme.spacing.spacingMd,
                bottom = VallelixTheme.spacing.spacingMd,
            ),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = model.text,
            modifier = Modifier.Companion.weight(1f),
            style = VallelixTheme.typography.textSmMedium,
            color = VallelixTheme.colorScheme.textPrimary,
        )

        // onCheckedChange ignores the value the checkbox proposes and calls the same onClick as
        // the row. Both paths therefore produce the same single toggle, and the checkbox only
        // reflects model.checked. The remembered NoRippleInteractionSource keeps the checkbox
        // without a ripple, matching the row.
        Checkbox(
            checked = model.checked,
            onCheckedChange = {
                onClick()
            },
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
 * Wraps the sheet's preview content in VallelixPreviewTheme so the VallelixTheme values it reads
 * resolve in the IDE preview.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        EventRemindersBottomSheetPreviewContent()
    }
}
