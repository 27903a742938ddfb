/*
 * Supplies fixed pairs of Compose colors as preview parameters, so a preview taking a Pair<Color,
 * Color> renders once per pair.
 */
package com.vallelix.composable.library

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

private class ColorProvider : PreviewParameterProvider<Pair<Color, Color>> {
    /**
     * The getter builds a new sequence of seven pairs on each access. Entries repeat colors, so
     * pairs are not unique by first or second color.
     */
    override val values: Sequence<Pair<Color, Color>>
        get() = sequenceOf(
            (Color(0xFF4068FE) to Color(0xFF2A2520)),
            (Color(0xFFD723B3) to Color(0xFF274BEB)),
            (Color(0xFF10803D) to Color(0xFF10803D)),
            (Color(0xFF493FD8) to Color(0xFFFFFFFF)),
            (Color(0xFF0D7070) to Color(0xFFF5FFF0)),
            (Color(0xFF1D36F0) to Color(0xFFF56A14)),
            (Color(0xFF1D36F0) to Color(0xFFD3F6B2)),
        )
}
