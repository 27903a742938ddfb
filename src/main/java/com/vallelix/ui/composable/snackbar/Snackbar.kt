/*
 * Draws a themed, rounded notification bar that fades and slides in or out whenever
 * SnackbarState.isVisible changes. The state supplies everything shown: an optional icon, the
 * message and an optional tappable action label. Callers show or hide the bar by passing a new
 * state rather than calling anything on it.
 */
package com.vallelix.ui.composable.snackbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun Snackbar(
    modifier: Modifier = Modifier,
    state: SnackbarState,
) {
    // The lambda `{ it }` offsets the content by its own full height, so it enters from below its
    // resting place and leaves the same way.
    AnimatedVisibility(
        visible = state.isVisible,
        modifier = modifier,
        enter = fadeIn() + slideInVertically { it },
        exit = fadeOut() + slideOutVertically { it },
    ) {
        // The outer padding insets the bar from the screen edges before the background is drawn.
        // The later padding then keeps the content away from the rounded background's edges.
        Row(
            modifier = Modifier
                .padding(horizontal = VallelixTheme.spacing.spacing2Xl)
                .background(
                    color = VallelixTheme.colorScheme.bgOverlay,
                    shape = RoundedCornerShape(VallelixTheme.radius.radiusMd),
                )
                .padding(
                    horizontal = VallelixTheme.spacing.spacingLg,
                    vertical = VallelixTheme.spacing.spacingMd,
                )
                .shadow(
                    elevation = 8.dp,
                    shape = RoundedCornerShape(VallelixTheme.radius.radiusMd),
                ),
            horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon appears only when iconRes is non-null, and it reuses the message as its
            // content description.
            state.data.iconRes?.let {
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = state.data.message,
                    modifier = Modifier.size(16.dp),
                    tint = VallelixTheme.colorScheme.fgWhite,
                )
            }
            // A weight with fill = false lets a long message shrink so the action label stays in
            // the row. A short message is not stretched to fill the width.
            Text(
                text = state.data.message,
                modifier = Modifier.weight(1f, fill = false),
                color = VallelixTheme.colorScheme.textPrimaryOnBrand,
                style = VallelixTheme.typography.textXsMedium,
            )
            // spacedBy also puts a gap around this spacer. The gap before the label is therefore
            // about three spacingMd: two arrangement gaps plus the spacer's width.
            state.action?.let { action ->
                Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingMd))
                // Because padding comes after clickable, the tap area includes the extra
                // horizontal padding.
                Text(
                    text = action.label,
                    modifier = Modifier
                        .clickable(onClick = action.onClick)
                        .padding(horizontal = VallelixTheme.spacing.spacingXs),
                    color = VallelixTheme.colorScheme.textPrimaryOnBrand,
                    style = VallelixTheme.typography.textXsMedium,
                )
            }
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme(ComposableSingletonsSnackbarKt.previewContent)
}
