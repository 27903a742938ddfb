/*
 * Shows a modal bottom sheet where the user picks an RSVP answer for an event or cancels.
 * FeedRsvpBottomSheet stacks three rows built by BottomSheetRsvpButton, each passing one fixed
 * HasEventModel.EventResponse to onRsvp, then a divider and a cancel row from
 * BottomSheetCancelButton that calls onCancel. The sheet never hides itself after a tap; the
 * caller owns the SheetState and decides what follows each callback. Every parameter has a
 * default, so the sheet can be shown with no arguments.
 */
package com.vallelix.feature.feed.components.event

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

/**
 * The default state is remembered inside this composition, so a caller that wants to hide the
 * sheet with an animation before removing it must create the state and pass it in.
 */
@Composable
fun FeedRsvpBottomSheet(
    state: SheetState = rememberModalBottomSheetState(),
    onDismissRequest: () -> Unit = { },
    onRsvp: (HasEventModel.EventResponse) -> Unit = { },
    onCancel: () -> Unit = { }
) {

    // The status bar padding stops the fully expanded sheet from sliding under the status bar. The
    // safeDrawing content insets keep the rows clear of the navigation bar and cutouts. Only the
    // top corners are rounded because the sheet rests on the bottom edge.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.statusBars),
        sheetState = state,
        shape = RoundedCornerShape(
            topStart = VallelixTheme.radius.radius2Xl,
            topEnd = VallelixTheme.radius.radius2Xl,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        ),
        containerColor = VallelixTheme.colorScheme.bgPrimaryAlt,
        contentWindowInsets = { WindowInsets.safeDrawing },
    ) {
        // The rows appear as attend, maybe, then decline, and each lambda sends a constant, so
        // their order on screen has no effect on the value reported.
        BottomSheetRsvpButton(
            painter = painterResource(R.drawable.ic_check_circle),
            label = stringResource(R.string.ATTEND)
        ) {
            onRsvp(HasEventModel.EventResponse.ATTEND)
        }
        BottomSheetRsvpButton(
            painter = painterResource(R.drawable.ic_help_circle),
            label = stringResource(R.string.MAYBE)
        ) {
            onRsvp(HasEventModel.EventResponse.MAYBE)
        }
        BottomSheetRsvpButton(
            painter = painterResource(R.drawable.ic_x_circle),
            label = stringResource(R.string.DECLINE)
        ) {
            onRsvp(HasEventModel.EventResponse.DECLINE)
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = VallelixTheme.colorScheme.borderSecondary
        )
        // Cancel calls only onCancel, while a swipe or a tap on the scrim calls onDismissRequest,
        // so a caller that handles just one of the two leaves the other path doing nothing.
        BottomSheetCancelButton(onCancel)
    }
}

@Composable
private fun BottomSheetRsvpButton(
    painter: Painter,
    label: String,
    onClick: () -> Unit
) {
    // The rectangular shape and a container color equal to the sheet background make each button
    // look like a flat list row rather than a raised button.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = VallelixTheme.colorScheme.bgPrimaryAlt,
            contentColor = VallelixTheme.colorScheme.textPrimary
        ),
        contentPadding = PaddingValues(VallelixTheme.spacing.spacingXl)
    ) {
        Icon(
            painter = painter,
            contentDescription = label,
            modifier = Modifier.size(20.dp),
            tint = VallelixTheme.colorScheme.fgTertiary
        )
        Spacer(Modifier.width(VallelixTheme.spacing.spacingLg))
        // Button content is laid out in a RowScope, which is why weight is available here; taking
        // the remaining width lets the text start-align instead of centering.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            style = VallelixTheme.typography.textSmMedium
        )
    }
}

@Composable
private fun BottomSheetCancelButton(onClick: () -> Unit) {
    // Muted tertiary text, and a bottom padding of spacingXl against spacingLg on the other sides,
    // give the last row extra room at the foot of the sheet.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = VallelixTheme.colorScheme.bgPrimaryAlt,
            contentColor = VallelixTheme.colorScheme.textTertiary
        ),
        contentPadding = PaddingValues(
            start = VallelixTheme.spacing.spacingLg,
            end = VallelixTheme.spacing.spacingLg,
            top = VallelixTheme.spacing.spacingLg,
            bottom = VallelixTheme.spacing.spacingXl
        ),
    ) {
        Text(
            text = stringResource(R.string.CANCEL),
            style = VallelixTheme.typography.textSmSemibold
        )
    }
}

/**
 * The preview relies on every default, so all the buttons do nothing when tapped.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        FeedRsvpBottomSheet()
    }
}
