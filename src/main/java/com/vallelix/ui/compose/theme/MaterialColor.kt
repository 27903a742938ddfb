/*
 * Exposes Material colour roles of the default light and dark schemes as named colour constants,
 * with one Light field and one Dark field per role. Each field is read once from a scheme built
 * when the object is first used, so callers get fixed values without building schemes themselves.
 */
package com.vallelix.ui.compose.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The Material colour roles of the light and dark themes, for the MaterialTheme that wraps the app's
 * own theme. They are Material 3's baseline values.
 */
object MaterialColor {
    /**
     * Must stay above the public fields: object properties initialise in declaration order, and a
     * field that read light before it was set would fail.
     */
    private val light = lightColorScheme()
    /**
     * Follows the same ordering rule; the Dark fields read from it.
     */
    private val dark = darkColorScheme()

    /**
     * Each on-role is the content colour for the role it is named after, e.g. onPrimaryLight for
     * text drawn on primaryLight.
     */
    val primaryLight: Color = light.primary
    val onPrimaryLight: Color = light.onPrimary
    /**
     * Container roles are the softer fills, and their on-roles pair with them the same way.
     */
    val primaryContainerLight: Color = light.primaryContainer
    val onPrimaryContainerLight: Color = light.onPrimaryContainer
    val secondaryLight: Color = light.secondary
    val onSecondaryLight: Color = light.onSecondary
    val secondaryContainerLight: Color = light.secondaryContainer
    val onSecondaryContainerLight: Color = light.onSecondaryContainer
    val tertiaryLight: Color = light.tertiary
    val onTertiaryLight: Color = light.onTertiary
    val tertiaryContainerLight: Color = light.tertiaryContainer
    val onTertiaryContainerLight: Color = light.onTertiaryContainer
    /**
     * The error roles follow the same pattern of colour, on-colour, container and on-container as
     * primary.
     */
    val errorLight: Color = light.error
    val onErrorLight: Color = light.onError
    val errorContainerLight: Color = light.errorContainer
    val onErrorContainerLight: Color = light.onErrorContainer
    val backgroundLight: Color = light.background
    val onBackgroundLight: Color = light.onBackground
    val surfaceLight: Color = light.surface
    val onSurfaceLight: Color = light.onSurface
    val surfaceVariantLight: Color = light.surfaceVariant
    val onSurfaceVariantLight: Color = light.onSurfaceVariant
    /**
     * Outline roles are for borders and dividers rather than fills.
     */
    val outlineLight: Color = light.outline
    val outlineVariantLight: Color = light.outlineVariant
    /**
     * Scrim is the overlay colour placed behind modal surfaces.
     */
    val scrimLight: Color = light.scrim
    /**
     * Inverse roles are for elements that contrast with the surrounding surface, such as
     * snackbars.
     */
    val inverseSurfaceLight: Color = light.inverseSurface
    val inverseOnSurfaceLight: Color = light.inverseOnSurface
    val inversePrimaryLight: Color = light.inversePrimary
    /**
     * Dim and bright are the two surface extremes; the container roles below step from lowest to
     * highest.
     */
    val surfaceDimLight: Color = light.surfaceDim
    val surfaceBrightLight: Color = light.surfaceBright
    val surfaceContainerLowestLight: Color = light.surfaceContainerLowest
    val surfaceContainerLowLight: Color = light.surfaceContainerLow
    val surfaceContainerLight: Color = light.surfaceContainer
    val surfaceContainerHighLight: Color = light.surfaceContainerHigh
    val surfaceContainerHighestLight: Color = light.surfaceContainerHighest

    /**
     * The Dark fields mirror the Light ones role for role, read from dark instead.
     */
    val primaryDark: Color = dark.primary
    val onPrimaryDark: Color = dark.onPrimary
    val primaryContainerDark: Color = dark.primaryContainer
    val onPrimaryContainerDark: Color = dark.onPrimaryContainer
    val secondaryDark: Color = dark.secondary
    val onSecondaryDark: Color = dark.onSecondary
    val secondaryContainerDark: Color = dark.secondaryContainer
    val onSecondaryContainerDark: Color = dark.onSecondaryContainer
    val tertiaryDark: Color = dark.tertiary
    val onTertiaryDark: Color = dark.onTertiary
    val tertiaryContainerDark: Color = dark.tertiaryContainer
    val onTertiaryContainerDark: Color = dark.onTertiaryContainer
    val errorDark: Color = dark.error
    val onErrorDark: Color = dark.onError
    val errorContainerDark: Color = dark.errorContainer
    val onErrorContainerDark: Color = dark.onErrorContainer
    val backgroundDark: Color = dark.background
    val onBackgroundDark: Color = dark.onBackground
    val surfaceDark: Color = dark.surface
    val onSurfaceDark: Color = dark.onSurface
    val surfaceVariantDark: Color = dark.surfaceVariant
    val onSurfaceVariantDark: Color = dark.onSurfaceVariant
    val outlineDark: Color = dark.outline
    val outlineVariantDark: Color = dark.outlineVariant
    val scrimDark: Color = dark.scrim
    val inverseSurfaceDark: Color = dark.inverseSurface
    val inverseOnSurfaceDark: Color = dark.inverseOnSurface
    val inversePrimaryDark: Color = dark.inversePrimary
    val surfaceDimDark: Color = dark.surfaceDim
    val surfaceBrightDark: Color = dark.surfaceBright
    val surfaceContainerLowestDark: Color = dark.surfaceContainerLowest
    val surfaceContainerLowDark: Color = dark.surfaceContainerLow
    val surfaceContainerDark: Color = dark.surfaceContainer
    val surfaceContainerHighDark: Color = dark.surfaceContainerHigh
    val surfaceContainerHighestDark: Color = dark.surfaceContainerHighest
}
