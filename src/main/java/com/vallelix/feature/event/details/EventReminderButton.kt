/*
 * Shows a small circular alarm-clock button for one event that opens a reminders bottom sheet for
 * that event's eid. A remembered boolean decides whether the sheet is composed at all: the click
 * sets it, and each of the sheet's three callbacks clears it. Two of those callbacks first animate
 * the sheet closed in a coroutine, and the last one also tells the caller that reminders were
 * saved.
 */
package com.vallelix.feature.event.details

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.vallelix.feature.event.reminder.EventRemindersBottomSheet
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.EventTileUiModel

import kotlinx.coroutines.launch

import nl.vallelix.libema.R

/**
 * When canOpenSheet is false, the button still renders and takes clicks but never opens the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventReminderButton(
    modifier: Modifier = Modifier,
    event: EventTileUiModel,
    canOpenSheet: Boolean = true,
    onRemindersSaved: () -> Unit = {}
) {
    val scope = rememberCoroutineScope()
    var showBottomSheet by remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .size(32.dp)
            .clip(CircleShape)
            .border(1.dp, VallelixTheme.colorScheme.borderPrimary, CircleShape)
            .background(VallelixTheme.colorScheme.buttonSecondaryBg)
            .clickable {
                if (canOpenSheet) showBottomSheet = true
            },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_alarm_clock),
            contentDescription = "Event reminder",
            modifier = Modifier.size(16.dp),
            tint = VallelixTheme.colorScheme.fgTertiary
        )
    }
    if (showBottomSheet) {
        // The state is created only while the flag is true, so each opening starts fresh, and
        // skipping partial expansion opens the sheet fully.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The first callback clears the flag at once without hide(), so the sheet leaves
        // composition immediately.
        EventRemindersBottomSheet(event.eid, sheetState, { showBottomSheet = false }, {
            scope.launch {
                // hide() suspends until the closing animation ends, so the flag is cleared only
                // afterwards and the sheet can animate out before it is removed.
                sheetState.hide()
                showBottomSheet = false
            }
        }, {
            scope.launch {
                sheetState.hide()
                showBottomSheet = false
                onRemindersSaved()
            }
        })
    }
}
