package com.vallelix.feature.event.reminder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.vallelix.feature.settings.eventreminders.EventReminderUiModel
import com.vallelix.ui.compose.theme.VallelixTheme
import nl.vallelix.libema.R

/**
 * The save icon of the sheet header; its colour comes from the enclosing IconButton.
 */
@Composable
internal fun EventReminderHeaderIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_check),
        contentDescription = stringResource(R.string.SAVE_BUTTON),
    )
}

/**
 * The reminder rows of the sheet with sample data, for previews that have no view model.
 */
@Composable
internal fun EventRemindersBottomSheetPreviewContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(VallelixTheme.colorScheme.bgPrimaryAlt),
    ) {
        listOf(
            EventReminderUiModel(text = "15 minutes", minutesBefore = 15, checked = true),
            EventReminderUiModel(text = "1 hour", minutesBefore = 60, checked = false),
            EventReminderUiModel(text = "1 day", minutesBefore = 1440, checked = true),
        ).forEach { model ->
            EventReminderItem(model = model, onClick = {})
        }
    }
}
