/*
 * Holds twelve spacing sizes as Dp, from spacingNone to spacing6Xl, with no defaults; being a data
 * class, copy() can change single sizes.
 */
package com.vallelix.ui.compose.theme

import androidx.compose.ui.unit.Dp

@Suppress("MemberVisibilityCanBePrivate")
data class VallelixSpacing(
    val spacingNone: Dp,
    val spacingXxs: Dp,
    val spacingXs: Dp,
    val spacingSm: Dp,
    val spacingMd: Dp,
    val spacingLg: Dp,
    val spacingXl: Dp,
    val spacing2Xl: Dp,
    val spacing3Xl: Dp,
    val spacing4Xl: Dp,
    val spacing5Xl: Dp,
    val spacing6Xl: Dp
)
