/*
 * Draws the tile for a task grouping: a rounded square filled with the grouping's background
 * colour, with the grouping's drawable centred in it. The colour and the drawable both come from
 * TaskGrouping extension functions, so this composable holds no per-grouping logic of its own.
 */
package com.vallelix.feature.task2.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun TaskGroupingIcon(
    grouping: TaskGrouping,
    modifier: Modifier = Modifier,
    size: Dp = 40.dp,
    iconSize: Dp = 20.dp
) {
    // Clipping comes before the background, so the fill follows the rounded corners instead of
    // filling the full square.
    Box(
        modifier = modifier
            .size(size)
            .clip(RoundedCornerShape(VallelixTheme.radius.radiusMd))
            .background(grouping.getIconBackgroundColor()),
        contentAlignment = Alignment.Center
    ) {
        // Color.Unspecified keeps the drawable's own colours instead of tinting it, and the null
        // description leaves it out of accessibility output.
        Icon(
            painter = painterResource(id = grouping.getIconRes()),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = Color.Unspecified
        )
    }
}

@ThemePreview
@Composable
private fun TaskGroupingIconPreview() {
    VallelixPreviewTheme {
        TaskGroupingIcon(grouping = TaskGrouping.ASSIGNED_TO_ME)
    }
}
