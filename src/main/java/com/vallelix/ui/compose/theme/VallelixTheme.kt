/*
 * Gives composables the current colour scheme, typography, spacing and radius, each read from its
 * own composition local, so a nested provider can override any one of them.
 */
package com.vallelix.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object VallelixTheme {
    val colorScheme: VallelixColorScheme
        /**
         * These getters can only be called during composition, and the read-only marking means
         * they emit no group of their own.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalVallelixColorScheme.current

    val typography: VallelixTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalVallelixTypography.current

    val spacing: VallelixSpacing
        @Composable
        @ReadOnlyComposable
        get() = LocalVallelixSpacing.current

    val radius: VallelixRadius
        @Composable
        @ReadOnlyComposable
        get() = LocalVallelixRadius.current
}
