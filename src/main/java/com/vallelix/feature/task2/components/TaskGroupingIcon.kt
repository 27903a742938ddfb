/*
 * Draws a square, rounded-corner badge that holds the icon for a `TaskGrouping`. The grouping
 * supplies both the background color and the drawable through its extension functions, so this
 * composable only handles sizing, clipping and centering.
 */
package com.vallelix.feature.task2.components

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
import com.vallelix.feature.task2.navigation.TaskGrouping
import com.vallelix.feature.task2.navigation.getIconBackgroundColor
import com.vallelix.feature.task2.navigation.getIconRes
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

/**
 * Rounded icon with a colored background representing a task grouping.
 */
@Composable
fun TaskGroupingIcon(grouping: TaskGrouping, modifier: Modifier = Modifier, size: Dp = 40.dp, iconSize: Dp = 20.dp) {
    // The clip comes before the background, so the fill is drawn inside the rounded shape. The
    // corner radius is taken from the theme.
    Box(
        modifier = modifier
            .size(size)
            .clip(RoundedCornerShape(VallelixTheme.radius.radiusMd))
            .background(grouping.getIconBackgroundColor()),
        contentAlignment = Alignment.Center
    ) {
        // Centered in the box: with the defaults of 40 dp and 20 dp, there is a 10 dp margin on
        // each side. `Color.Unspecified` leaves the drawable's own colors untinted.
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
        // Renders the `ME` grouping at the default sizes.
        TaskGroupingIcon(grouping = TaskGrouping.ME)
    }
}
