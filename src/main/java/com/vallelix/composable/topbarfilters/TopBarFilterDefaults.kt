/*
 * Supplies the default TopBarFilterColors, taking both colors from the current VallelixTheme color
 * scheme unless the caller passes its own.
 */
package com.vallelix.composable.topbarfilters

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.vallelix.ui.compose.theme.VallelixTheme

internal object TopBarFilterDefaults {

    /**
     * Marked composable because its default arguments read VallelixTheme.colorScheme, which needs
     * a composition.
     */
    @Composable
    fun colors(
        selectedBackgroundColor: Color = VallelixTheme.colorScheme.bgBrandPrimarySolidNonAdaptive,
        parentContainerColor: Color = VallelixTheme.colorScheme.bgBrandSecondarySolid,
    ): TopBarFilterColors {
        return TopBarFilterColors(
            selectedBackgroundColor = selectedBackgroundColor,
            parentContainerColor = parentContainerColor,
        )
    }
}
