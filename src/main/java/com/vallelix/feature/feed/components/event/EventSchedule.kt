/*
 * Renders an event's schedule as a row with a date and time column and, optionally, a calendar
 * icon that passes the event back to the caller. The event's status sets the color of the accent
 * line drawn along the column's start edge and the color of the date label. It also decides
 * whether the second line shows the start time or a cancelled or ended label. EventSchedule lays
 * out the row, EventDateAndTime handles the status-dependent drawing, and the preview renders each
 * sample event from a parameter provider.
 */
package com.vallelix.feature.feed.components.event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.vallelix.extensions.clickableNoRipple
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import java.util.Locale

import nl.vallelix.libema.R

@Composable
fun EventSchedule(
    modifier: Modifier = Modifier,
    event: EventTileUiModel,
    showAddToCalendar: Boolean = false,
    onAddToCalendar: (EventTileUiModel) -> Unit = {},
) {
    // SpaceBetween pushes the icon to the far end only when the caller's modifier gives the row
    // extra width, as fillMaxWidth does in the preview.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        EventDateAndTime(event = event)
        if (showAddToCalendar) {
            // The lambda captures this row's event, so the callback receives the same model that
            // was displayed.
            AddToCalendarButton(onClick = { onAddToCalendar(event) })
        }
    }
}

@Composable
private fun AddToCalendarButton(onClick: () -> Unit) {
    Icon(
        modifier = Modifier
            .size(20.dp)
            .clickableNoRipple(onClick),
        painter = painterResource(id = R.drawable.ic_calendar_plus),
        tint = VallelixTheme.colorScheme.fgTertiary,
        contentDescription = "Add to calendar",
    )
}

@Composable
private fun EventDateAndTime(event: EventTileUiModel) {
    // Theme colors are read here during composition because the draw lambda below runs outside
    // composition and cannot read composable theme values.
    val activeAccentColor = VallelixTheme.colorScheme.bgBrandPrimarySolid
    val inactiveAccentColor = VallelixTheme.colorScheme.utilityGray200

    Column(
        modifier = Modifier
            .drawWithCache {
                // Vertical accent line along the start edge
                onDrawBehind {
                    // The line is centered at x = strokeWidth / 2, so its whole width stays inside
                    // the column. At a density of 2, the 8px line spans x 0 to 8, and the round
                    // caps extend 4px past the top and bottom.
                    val strokeWidth = 4.dp.toPx()
                    val height = size.height
                    val color = if (event.status is EventTileUiModel.Status.Active) {
                        activeAccentColor
                    } else {
                        inactiveAccentColor
                    }
                    drawLine(
                        color = color,
                        start = Offset(strokeWidth / 2, 0f),
                        end = Offset(strokeWidth / 2, height),
                        strokeWidth = strokeWidth,
                        cap = StrokeCap.Round,
                    )
                }
            }
            .padding(start = VallelixTheme.spacing.spacingLg),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = event.eventDate.dateText.uppercase(Locale.ROOT),
            color = if (event.status is EventTileUiModel.Status.Active) {
                VallelixTheme.colorScheme.textBrandPrimary
            } else {
                VallelixTheme.colorScheme.utilityGray400
            },
            style = VallelixTheme.typography.textXsMedium,
        )
        // The when must cover every Status. Active is matched by type, while Cancelled and Past
        // are matched as single objects, so a new status needs its own branch here.
        when (val status = event.status) {
            is EventTileUiModel.Status.Active -> Text(
                text = event.eventDate.time,
                color = VallelixTheme.colorScheme.textPrimary,
                style = VallelixTheme.typography.textXlSemibold,
            )

            EventTileUiModel.Status.Cancelled -> Text(
                text = stringResource(R.string.LABEL_EVENT_CANCELED),
                color = VallelixTheme.colorScheme.textErrorPrimary,
                style = VallelixTheme.typography.textXlSemibold,
            )

            EventTileUiModel.Status.Past -> Text(
                text = stringResource(R.string.LABEL_EVENT_ENDED),
                color = VallelixTheme.colorScheme.utilityGray500,
                style = VallelixTheme.typography.textXlSemibold,
            )
        }
    }
}

@Composable
@ThemePreview
private fun Preview(@PreviewParameter(EventPreviewParameterProvider::class) event: EventTileUiModel) {
    VallelixPreviewTheme {
        // The preview turns on showAddToCalendar so the icon is visible, and it keeps the default
        // no-op click handler.
        Box(modifier = Modifier.background(VallelixTheme.colorScheme.bgPrimaryAlt)) {
            EventSchedule(
                modifier = Modifier.fillMaxWidth(),
                event = event,
                showAddToCalendar = true,
            )
        }
    }
}
