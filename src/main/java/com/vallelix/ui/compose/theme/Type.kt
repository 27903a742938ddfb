package com.vallelix.ui.compose.theme

import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * The app's text font. The font files are not part of the sources, so the platform sans-serif
 * family stands in for them.
 */
val inter: FontFamily = FontFamily.SansSerif

/** The family of every style of the theme's typography. */
internal val fontFamily: FontFamily = inter

/**
 * The plain text style of the older screens: the app font with the platform defaults for the rest.
 */
fun getDefaultTextStyle(): TextStyle = TextStyle(fontFamily = inter)

/** The Material typography of the MaterialTheme around the app's theme, in the app font. */
val typography: Typography = Typography().let { base ->
    Typography(
        displayLarge = base.displayLarge.copy(fontFamily = inter),
        displayMedium = base.displayMedium.copy(fontFamily = inter),
        displaySmall = base.displaySmall.copy(fontFamily = inter),
        headlineLarge = base.headlineLarge.copy(fontFamily = inter),
        headlineMedium = base.headlineMedium.copy(fontFamily = inter),
        headlineSmall = base.headlineSmall.copy(fontFamily = inter),
        titleLarge = base.titleLarge.copy(fontFamily = inter),
        titleMedium = base.titleMedium.copy(fontFamily = inter),
        titleSmall = base.titleSmall.copy(fontFamily = inter),
        bodyLarge = base.bodyLarge.copy(fontFamily = inter),
        bodyMedium = base.bodyMedium.copy(fontFamily = inter),
        bodySmall = base.bodySmall.copy(fontFamily = inter),
        labelLarge = base.labelLarge.copy(fontFamily = inter),
        labelMedium = base.labelMedium.copy(fontFamily = inter),
        labelSmall = base.labelSmall.copy(fontFamily = inter),
    )
}

/** The Material shapes of the MaterialTheme around the app's theme: Material's defaults. */
val shapes: Shapes = Shapes()
