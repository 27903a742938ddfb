/*
 * Supplies default ReactionsCountConfig values from the theme: 20.dp icons and the small regular
 * text style.
 */
package com.vallelix.composable.reactionscount

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.vallelix.ui.compose.theme.VallelixTheme

object ReactionsCountDefaults {

    /**
     * Composable because the default text style is read from VallelixTheme typography.
     */
    @Composable
    fun config(
        iconSize: Dp = 20.dp,
        textStyle: TextStyle = VallelixTheme.typography.textSmRegular,
    ): ReactionsCountConfig {
        return ReactionsCountConfig(
            iconSize = iconSize,
            textStyle = textStyle,
        )
    }
}
