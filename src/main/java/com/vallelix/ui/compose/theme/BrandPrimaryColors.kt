/*
 * Holds a twelve-step brand primary palette, with shades 25 to 950, as one immutable value that
 * Compose may treat as stable when the value is passed to composables.
 */
package com.vallelix.ui.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class BrandPrimaryColors(
    val colorsBrandPrimary25: Color,
    val colorsBrandPrimary50: Color,
    val colorsBrandPrimary100: Color,
    val colorsBrandPrimary200: Color,
    val colorsBrandPrimary300: Color,
    val colorsBrandPrimary400: Color,
    val colorsBrandPrimary500: Color,
    val colorsBrandPrimary600: Color,
    val colorsBrandPrimary700: Color,
    val colorsBrandPrimary800: Color,
    val colorsBrandPrimary900: Color,
    val colorsBrandPrimary950: Color,
)
