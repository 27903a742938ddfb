/*
 * Draws a rounded pill badge that shows whether a news item has been acknowledged, using the
 * success palette when true and the error palette when false. When the flag flips, four colors
 * (fill, border, icon tint, text) animate toward their new targets together, the icon crossfades
 * between a check and an asterisk, and the label switches between two string resources. The
 * preview renders both states side by side.
 */
package com.vallelix.feature.feed.components.news

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Composable
fun NewsToAcknowledgeLabel(
    acknowledged: Boolean,
) {
    // Each animateColorAsState call keeps its own animation across recompositions, so a change of
    // acknowledged fades from the color currently shown to the new target instead of jumping.
    val iconBackgroundColor by animateColorAsState(
        targetValue = if (acknowledged) VallelixTheme.colorScheme.utilitySuccess50 else VallelixTheme.colorScheme.utilityError50,
        label = "icon_background_color"
    )

    val iconStrokeColor by animateColorAsState(
        targetValue = if (acknowledged) VallelixTheme.colorScheme.utilitySuccess200 else VallelixTheme.colorScheme.utilityError200,
        label = "icon_stroke_color"
    )

    val iconColor by animateColorAsState(
        targetValue = if (acknowledged) VallelixTheme.colorScheme.fgSuccessPrimary else VallelixTheme.colorScheme.fgErrorPrimary,
        label = "icon_color"
    )

    val textColor by animateColorAsState(
        targetValue = if (acknowledged) VallelixTheme.colorScheme.utilitySuccess700 else VallelixTheme.colorScheme.utilityError700,
        label = "icon_color"
    )

    // Background and border share the same full-radius shape so the stroke traces the fill.
    // Padding comes after both, so it insets the icon and text inside the drawn pill; the end
    // inset is larger than the start inset.
    Row(
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXxs),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .background(iconBackgroundColor, RoundedCornerShape(VallelixTheme.radius.radiusFull))
            .border(1.dp, iconStrokeColor, RoundedCornerShape(VallelixTheme.radius.radiusFull))
            .padding(
                start = VallelixTheme.spacing.spacingSm,
                top = VallelixTheme.spacing.spacingXxs,
                end = VallelixTheme.spacing.spacingMd,
                bottom = VallelixTheme.spacing.spacingXxs
            )
    ) {
        // The lambda parameter shadows the outer flag on purpose: Crossfade passes in the state
        // each copy is drawing, so the outgoing icon keeps its old drawable while it fades out.
        // Both copies use the shared animated tint.
        Crossfade(
            targetState = acknowledged,
            label = "icon_cross_fade"
        ) { acknowledged ->
            Icon(
                painter = painterResource(if (acknowledged) R.drawable.ic_check else R.drawable.ic_asterisk),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = iconColor
            )
        }
        // The label text is not crossfaded; it switches at once while only its color animates.
        val text =
            if (acknowledged) stringResource(R.string.NEWS_ITEM_BADGE_ACKNOWLEDGED)
            else stringResource(R.string.NEWS_ITEM_BADGE_TO_ACKNOWLEDGE)
        Text(
            text = text,
            color = textColor,
            style = VallelixTheme.typography.textXsMedium
        )
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        Row(
            modifier = Modifier
                .background(VallelixTheme.colorScheme.backgroundPrimary)
                .padding(VallelixTheme.spacing.spacingLg),
            horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingLg)
        ) {
            // The unacknowledged badge comes first and the acknowledged one second, so both
            // palettes and icons can be compared in one preview.
            NewsToAcknowledgeLabel(
                acknowledged = false
            )
            NewsToAcknowledgeLabel(
                acknowledged = true
            )
        }
    }
}
