/*
 * Renders centered footer text on the secondary background with a 1 dp line along its top edge. A
 * themed preview shows a two-line sample.
 */
package com.vallelix.composable.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun FooterBanner(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = VallelixTheme.colorScheme.textTertiary
) {
    // Read during composition so the draw lambda below only captures a plain color value.
    val borderColor = VallelixTheme.colorScheme.borderSecondary
    // Modifier order matters: background and border are drawn over the full bounds before padding
    // is applied, so the padding only insets the text.
    Text(
        text = text,
        modifier = modifier
            .background(VallelixTheme.colorScheme.bgSecondary)
            .drawWithCache {
                // Draws beneath the text at y = 0 across the full width. 1 dp is converted to
                // pixels for the current density, so at density 3 the line is 3 px thick.
                onDrawBehind {
                    // Top border line
                    drawLine(
                        color = borderColor,
                        start = Offset(0f, 0f),
                        end = Offset(size.width, 0f),
                        strokeWidth = 1.dp.toPx()
                    )
                }
            }
            .padding(VallelixTheme.spacing.spacingLg),
        color = color,
        style = VallelixTheme.typography.textXsMedium,
        textAlign = TextAlign.Center
    )
}

/**
 * Uses the default tertiary text color, and the embedded newline shows how wrapped lines stay
 * centered.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        FooterBanner(
            text = "From your own\nprivate Vallelix network"
        )
    }
}
