/*
 * Holds a fixed set of Compose TextStyle values as one immutable value, so the whole named type
 * scale can be built once and passed around as a single object; the class has no logic of its own.
 */
package com.vallelix.ui.compose.theme

import androidx.compose.ui.text.TextStyle

/**
 * All 39 properties are required and have no defaults, so every constructor call must supply each
 * style, and adding a property breaks every existing call. As a data class, copy can replace
 * single styles while keeping the rest, and equality compares every style.
 */
data class VallelixTypography(
    val displaySmRegular: TextStyle,
    val displaySmMedium: TextStyle,
    val displaySmSemibold: TextStyle,
    val displaySmBold: TextStyle,
    val displayXsRegular: TextStyle,
    val displayXsMedium: TextStyle,
    val displayXsSemibold: TextStyle,
    val displayXsBold: TextStyle,
    val textXlRegular: TextStyle,
    val textXlMedium: TextStyle,
    val textXlSemibold: TextStyle,
    val textXlBold: TextStyle,
    val textXlBoldItalic: TextStyle,
    val textXlRegularUnderlined: TextStyle,
    val textLgRegular: TextStyle,
    val textLgMedium: TextStyle,
    val textLgSemibold: TextStyle,
    val textLgBold: TextStyle,
    val textLgRegularUnderlined: TextStyle,
    val textLgMediumUnderlined: TextStyle,
    val textLgSemiboldUnderlined: TextStyle,
    val textMdRegular: TextStyle,
    val textMdMedium: TextStyle,
    val textMdSemibold: TextStyle,
    val textMdBold: TextStyle,
    val textMdRegularUnderlined: TextStyle,
    val textMdMediumUnderlined: TextStyle,
    val textMdSemiboldUnderlined: TextStyle,
    val textSmRegular: TextStyle,
    val textSmMedium: TextStyle,
    val textSmSemibold: TextStyle,
    val textSmBold: TextStyle,
    val textSmRegularUnderlined: TextStyle,
    val textSmMediumUnderlined: TextStyle,
    val textSmSemiboldUnderlined: TextStyle,
    val textXsRegular: TextStyle,
    val textXsMedium: TextStyle,
    val textXsSemibold: TextStyle,
    val textXsBold: TextStyle,
)
