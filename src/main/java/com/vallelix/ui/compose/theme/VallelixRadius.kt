/*
 * Holds eleven radius sizes as Dp, from radiusNone to radiusFull; each must be passed in, since
 * none has a default.
 */
package com.vallelix.ui.compose.theme

import androidx.compose.ui.unit.Dp

@Suppress("MemberVisibilityCanBePrivate")
data class VallelixRadius(
    val radiusNone: Dp,
    val radiusXxs: Dp,
    val radiusXs: Dp,
    val radiusSm: Dp,
    val radiusMd: Dp,
    val radiusLg: Dp,
    val radiusXl: Dp,
    val radius2Xl: Dp,
    val radius3Xl: Dp,
    val radius4Xl: Dp,
    val radiusFull: Dp
)
