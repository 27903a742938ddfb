/*
 * Renders a compact count badge: BadgeCount gets its label and extra horizontal padding from
 * getBadgeDisplayInfo, then centres that label in a 20dp-high, circle-shaped box filled with a
 * theme colour. Counts above the cap appear as the cap followed by a plus sign.
 */
package com.vallelix.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun BadgeCount(
    modifier: Modifier = Modifier,
    count: Int,
    maxBadgeCount: Int = 99,
) {
    // For example, count 120 with cap 99 gives "99+" and 6dp padding, while count 5 gives "5" and
    // 0dp.
    val (displayText, horizontalPadding) = getBadgeDisplayInfo(count, maxBadgeCount)

    // The minimum width keeps short labels a full circle; longer labels widen the box, and
    // CircleShape then rounds its ends into a pill.
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = 20.dp)
            .height(20.dp)
            .background(
                color = VallelixTheme.colorScheme.fgErrorPrimary,
                shape = CircleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            modifier = Modifier.padding(horizontal = horizontalPadding),
            text = displayText,
            color = VallelixTheme.colorScheme.fgWhite,
            maxLines = 1,
            style = VallelixTheme.typography.textXsBold,
        )
    }
}

/**
 * Only counts strictly above the cap are replaced, so 99 with cap 99 still shows "99".
 */
private fun getBadgeDisplayInfo(count: Int, maxBadgeCount: Int): Pair<String, Dp> {
    val overLimitText = "$maxBadgeCount+"
    return if (count > maxBadgeCount) overLimitText to 6.dp else count.toString() to 0.dp
}

@Preview
@Composable
fun BadgeCountPreview() {
    VallelixPreviewTheme {
        BadgeCount(count = 1)
    }
}
