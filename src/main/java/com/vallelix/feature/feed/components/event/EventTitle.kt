/*
 * Shows an event tile's title as one themed Compose text, where callers may change the style, line
 * limit and overflow but not the color.
 */
package com.vallelix.feature.feed.components.event

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.vallelix.extensions.translationIndicator
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.EventTileUiModel

/**
 * By default the title wraps onto as many lines as it needs, and Clip only matters once a caller
 * passes a finite maxLines.
 */
@Composable
fun EventTitle(
    modifier: Modifier = Modifier,
    event: EventTileUiModel,
    style: TextStyle = VallelixTheme.typography.textXlMedium,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    // The explicit theme color takes precedence over any color carried in the passed style. The
    // caller's modifier is extended with translationIndicator for this event, not replaced.
    Text(
        text = event.title,
        modifier = modifier.translationIndicator(event),
        color = VallelixTheme.colorScheme.textPrimary,
        style = style,
        overflow = overflow,
        maxLines = maxLines
    )
}
