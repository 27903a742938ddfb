/*
 * Builds FeedFilterColors from the theme's brand colors, so each default can be overridden
 * separately while the rest keep following the current VallelixTheme.
 */
package com.vallelix.feature.feed.components.filters

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.vallelix.ui.compose.theme.VallelixTheme

object FeedFilterDefaults {

    @Composable
    fun colors(
        selectedBackgroundColor: Color = VallelixTheme.colorScheme.bgBrandPrimarySolidNonAdaptive,
        parentContainerColor: Color = VallelixTheme.colorScheme.bgBrandSecondarySolid
    ) = FeedFilterColors(selectedBackgroundColor = selectedBackgroundColor, parentContainerColor = parentContainerColor)
}
