/*
 * Chooses LIGHT or DARK from the lightness of the given color and writes it into the status bar
 * style that the composition local holds.
 */
package com.vallelix.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.ColorUtil
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.StatusBarStyle

@Composable
fun StatusBarHandler(
    color: Color = VallelixTheme.colorScheme.bgBrandSecondarySolid
) {
    val statusBar = LocalStatusBarStyle.current
    // The effect is keyed on color, so it reruns and rewrites the style only when the color
    // changes, not on every recomposition.
    LaunchedEffect(color) {
        statusBar.value = if (ColorUtil.isColorLight(color.toArgb())) {
            StatusBarStyle.LIGHT
        } else {
            StatusBarStyle.DARK
        }
    }
}
