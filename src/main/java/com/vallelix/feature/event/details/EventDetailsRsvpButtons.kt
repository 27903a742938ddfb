/*
 * Renders the RSVP footer of an event's details, and only while the event's status is Active; any
 * other status leaves just the background and top border. Two animated rows swap places: a summary
 * of the chosen response with a reminder button, and a picker offering attend, maybe and decline.
 * A flag that is remembered per status lets the user reopen the picker over an existing response.
 * Picking a response clears that flag and passes the choice up through onEventResponse. The parent
 * must then supply a new status for the summary to show the new choice.
 */
package com.vallelix.feature.event.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.module.data.model.domain.HasEventModel.EventResponse
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.feature.feed.components.event.previewEventTileUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

/**
 * The event's status drives which row is shown; onClick is forwarded to the reminder button and
 * fires when its reminders are saved.
 */
@Composable
fun EventDetailsRsvpButtons(
    event: EventTileUiModel,
    onEventResponse: (EventTileUiModel, HasEventModel.EventResponse) -> Unit = { _, _ -> },
    onClick: () -> Unit = {},
) {
    // The colour is read during composition so that the draw lambda, which runs outside
    // composition, captures a plain value.
    val borderColor = VallelixTheme.colorScheme.borderTertiary
    // When true, the response picker is shown even though a response is already set; reset on status change.
    val overwriteToInactive = remember(event.status) { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(VallelixTheme.colorScheme.bgPrimaryAlt)
            .drawWithCache {
                // Top border line
                onDrawBehind {
                    // Draws a 1 dp hairline along y = 0 across the full width; at density 2 the
                    // stroke is 2 px wide.
                    drawLine(
                        color = borderColor,
                        start = Offset(0f, 0f),
                        end = Offset(size.width, 0f),
                        strokeWidth = 1.dp.toPx()
                    )
                }
            }
    ) {
        if (event.status is EventTileUiModel.Status.Active) {
            // The two visibility conditions are exact complements, so only one row is visible at
            // rest. During a swap, one row slides out downward over 200 ms while the other slides
            // up from its own height with a 500 ms fade. Example: the response is ATTEND and the
            // flag is false, so this row shows. Tapping it sets the flag, which hides this row and
            // reveals the picker.
            AnimatedVisibility(
                visible = event.status.eventResponse != EventResponse.UNSPECIFIED && !overwriteToInactive.value,
                enter = slideInVertically(initialOffsetY = { it }) + fadeIn(animationSpec = tween(500)),
                exit = slideOutVertically(targetOffsetY = { it }) + fadeOut(animationSpec = tween(200))
            ) {
                ActiveRsvpButtons(
                    event = event,
                    response = event.status.eventResponse,
                    onResponseClick = { overwriteToInactive.value = true },
                    onReminderClick = onClick
                )
            }
            AnimatedVisibility(
                visible = event.status.eventResponse == EventResponse.UNSPECIFIED || overwriteToInactive.value,
                enter = slideInVertically(initialOffsetY = { it }) + fadeIn(animationSpec = tween(500)),
                exit = slideOutVertically(targetOffsetY = { it }) + fadeOut(animationSpec = tween(200))
            ) {
                // After a pick, the flag drops to false before the parent updates the status. The
                // summary therefore reappears briefly with the old response, unless the status
                // changes and the remember key resets everything.
                EmptyRsvpButtons(
                    onResponse = {
                        overwriteToInactive.value = false
                        onEventResponse(event, it)
                    }
                )
            }
        }
    }
}

/**
 * Summary row with a fixed height: response chip, reminder button and arrow. Both the chip and the
 * arrow reopen the picker through onResponseClick.
 */
@Composable
private fun ActiveRsvpButtons(
    event: EventTileUiModel,
    response: EventResponse,
    onResponseClick: () -> Unit = {},
    onReminderClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(VallelixTheme.colorScheme.bgPrimaryAlt)
            .padding(horizontal = VallelixTheme.spacing.spacingLg)
            .height(RSVP_BUTTONS_HEIGHT),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingSm),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets the response chip take all the width left after the reminder button and
        // the arrow.
        ActiveRsvpButton(
            modifier = Modifier
                .weight(1f)
                .heightIn(min = 32.dp),
            eventResponse = response,
            onClick = onResponseClick,
        )
        // For DECLINE the reminder button is made transparent rather than removed, so it keeps its
        // space and the arrow does not shift. canOpenSheet is false in that case, so the hidden
        // button does not open its sheet.
        EventReminderButton(
            modifier = Modifier.alpha(if (response != EventResponse.DECLINE) 1f else 0f),
            event = event,
            canOpenSheet = response != EventResponse.DECLINE,
            onRemindersSaved = onReminderClick,
        )
        TextButton(onClick = onResponseClick) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_forward),
                contentDescription = null
            )
        }
    }
}

/**
 * Three equal-width choices; each tap maps to its own EventResponse and never sends UNSPECIFIED.
 * Unlike the summary row, this row uses only a minimum height, so it can grow with font scale.
 */
@Composable
private fun EmptyRsvpButtons(onResponse: (EventResponse) -> Unit = {}) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(VallelixTheme.colorScheme.bgPrimaryAlt)
            .padding(horizontal = VallelixTheme.spacing.spacingLg)
            .heightIn(min = RSVP_BUTTONS_HEIGHT),
    ) {
        InactiveRsvpButton(
            modifier = Modifier.weight(1f),
            icon = painterResource(R.drawable.ic_check_circle),
            text = stringResource(R.string.ATTEND),
            onClick = { onResponse(EventResponse.ATTEND) }
        )

        InactiveRsvpButton(
            modifier = Modifier.weight(1f),
            icon = painterResource(R.drawable.ic_help_circle),
            text = stringResource(R.string.MAYBE),
            onClick = { onResponse(EventResponse.MAYBE) }
        )

        InactiveRsvpButton(
            modifier = Modifier.weight(1f),
            icon = painterResource(R.drawable.ic_x_circle),
            text = stringResource(R.string.DECLINE),
            onClick = { onResponse(EventResponse.DECLINE) }
        )
    }
}

/**
 * The click handler is applied before the padding, so the padded area around the icon and label
 * also responds to taps, without a ripple.
 */
@Composable
private fun InactiveRsvpButton(
    modifier: Modifier,
    icon: Painter,
    text: String,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .clickableNoRipple(onClick = onClick)
            .padding(
                start = VallelixTheme.spacing.spacingXl,
                top = VallelixTheme.spacing.spacingLg,
                end = VallelixTheme.spacing.spacingXl,
                bottom = VallelixTheme.spacing.spacingMd
            ),
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label doubles as the icon's content description, so screen readers get the same word
        // that is shown.
        Icon(
            modifier = Modifier.size(20.dp),
            painter = icon,
            contentDescription = text,
            tint = VallelixTheme.colorScheme.fgTertiary
        )
        Text(
            text = text,
            color = VallelixTheme.colorScheme.textSecondary,
            style = VallelixTheme.typography.textXsMedium
        )
    }
}

/**
 * Shared by both rows: the fixed height of the summary row and the minimum height of the picker,
 * so swapping them keeps the footer steady.
 */
private val RSVP_BUTTONS_HEIGHT = 62.dp

/**
 * Uses the default no-op callbacks, so taps in the preview do nothing beyond the local flag
 * toggling.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        EventDetailsRsvpButtons(
            event = previewEventTileUiModel,
        )
    }
}
