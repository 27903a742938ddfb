/*
 * Shows a small rounded, tappable chip that reads a plus sign followed by the count, such as "+3"
 * for a count of 3. Its shape, fill, spacing, text color and type style all come from
 * VallelixTheme.
 */
package com.vallelix.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun MoreCount(
    modifier: Modifier = Modifier,
    count: Int,
    onClick: () -> Unit = {}
) {
    // The order of the modifiers matters. Clip comes before background and clickable, so both the
    // fill and the touch ripple take the rounded shape. Padding comes last, so it sits inside the
    // clickable area.
    Text(
        modifier = modifier
            .clip(RoundedCornerShape(VallelixTheme.radius.radiusXs))
            .background(VallelixTheme.colorScheme.bgTertiary)
            .clickable(onClick = onClick)
            .padding(horizontal = VallelixTheme.spacing.spacingXs),
        text = "+$count",
        color = VallelixTheme.colorScheme.textSecondary,
        style = VallelixTheme.typography.textXsMedium,
    )
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        MoreCount(count = 3)
    }
}
