/*
 * Shows RSVP controls for an event tile in the feed, and only when the event's status is Active;
 * any other status renders nothing. A local copy of the response, seeded from that status, picks
 * either an "are you going" prompt or the current response button, with a reminder button beside
 * it. Tapping either button sets a flag that puts FeedRsvpBottomSheet on screen. Choosing a
 * response there reports it through onResponse, then hides the sheet before clearing the flag.
 */
package com.vallelix.feature.feed.components.event

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.vallelix.composable.button.ButtonSize
import com.vallelix.composable.button.primary.PrimaryButton
import com.vallelix.feature.event.details.ActiveRsvpButton
import com.vallelix.feature.event.details.EventReminderButton
import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import kotlinx.coroutines.launch
import nl.vallelix.libema.R

@Composable
fun EventFeedItemRsvpButtons(
    modifier: Modifier = Modifier,
    event: EventTileUiModel,
    onResponse: (HasEventModel.EventResponse) -> Unit = {},
    onReminderClick: () -> Unit = {}
) {
    when (val status = event.status) {
        is EventTileUiModel.Status.Active -> {
            val scope = rememberCoroutineScope()

            // Keyed on status, so a new status object from the caller resets the shown response.
            // Picking an answer in the sheet does not write here, so the buttons change only when
            // a new status arrives.
            val responseState = remember(status) { mutableStateOf(status.eventResponse) }
            // Not keyed, so an open sheet stays open when status changes.
            val isChangingResponse = remember { mutableStateOf(false) }

            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingSm),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (responseState.value == HasEventModel.EventResponse.UNSPECIFIED) {
                    PrimaryButton(
                        text = stringResource(R.string.ARE_YOU_GOING),
                        size = ButtonSize.XS,
                        onClick = { isChangingResponse.value = true }
                    )
                } else {
                    ActiveRsvpButton(eventResponse = responseState.value) {
                        isChangingResponse.value = true
                    }
                    // A declined event gets no reminder button. Every other set response, such as
                    // an accepted one, shows it.
                    when (responseState.value) {
                        HasEventModel.EventResponse.DECLINE -> Unit
                        else -> EventReminderButton(
                            event = event,
                            onRemindersSaved = onReminderClick
                        )
                    }
                }
            }

            // The sheet exists only while the flag is true, so its state is created fresh each
            // time it opens.
            if (isChangingResponse.value) {
                val bottomSheetState = rememberModalBottomSheetState()
                FeedRsvpBottomSheet(
                    state = bottomSheetState,
                    onDismissRequest = { isChangingResponse.value = false },
                    onRsvp = { response ->
                        onResponse(response)
                        scope.launch {
                            // hide() suspends until the sheet has animated away. Only then is the
                            // flag cleared; clearing it first would drop the sheet from
                            // composition mid-animation.
                            bottomSheetState.hide()
                            isChangingResponse.value = false
                        }
                    },
                    onCancel = {
                        scope.launch {
                            bottomSheetState.hide()
                            isChangingResponse.value = false
                        }
                    }
                )
            }
        }
        else -> Unit
    }
}

@ThemePreview
@Composable
private fun Preview() = VallelixPreviewTheme {
    Column {
        // Default no-op callbacks are used. Whether anything appears depends on the status of
        // previewEventTileUiModel.
        EventFeedItemRsvpButtons(
            event = previewEventTileUiModel
        )
    }
}
