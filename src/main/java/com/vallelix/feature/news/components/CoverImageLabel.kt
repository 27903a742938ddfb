/*
 * Renders a compact label: a 16 dp copy icon followed by text, on a secondary background with a 1
 * dp border. The corners are square on the start side and rounded on the end side. CoverImageLabel
 * builds the box and row, and backgroundShape supplies one shape that both fill and border use so
 * their outlines match. A preview renders the label inside the preview theme.
 */
package com.vallelix.feature.news.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
fun CoverImageLabel(
    modifier: Modifier = Modifier,
    label: String,
) {
    // Background, border and padding are applied in that order, so the 12 dp by 6 dp inset sits
    // inside the border, and the caller's modifier wraps all of it.
    Box(
        modifier = modifier
            .background(
                color = VallelixTheme.colorScheme.bgSecondary,
                shape = backgroundShape(),
            )
            .border(
                width = 1.dp,
                color = VallelixTheme.colorScheme.borderSecondary,
                shape = backgroundShape(),
            )
            .padding(horizontal = 12.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(R.drawable.ic_copy_03),
                contentDescription = "Duplicated",
                tint = VallelixTheme.colorScheme.fgTertiary
            )
            Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingXs))
            // The explicit 14 sp font size takes precedence over the size in the textXsMedium
            // style, while the style still supplies the other text attributes.
            Text(
                text = label,
                color = VallelixTheme.colorScheme.textSecondary,
                fontSize = 14.sp,
                style = VallelixTheme.typography.textXsMedium,
            )
        }
    }
}

@ThemePreview
@Composable
fun PreviewDuplicatedLabel() {
    VallelixPreviewTheme {
        CoverImageLabel(
            label = "PREVIEW label",
        )
    }
}

/**
 * Start corners use radiusNone and end corners use radiusSm. Because the corners are given as
 * start and end, the rounded side flips under right-to-left layout.
 */
@Composable
private fun backgroundShape() = RoundedCornerShape(
    topStart = VallelixTheme.radius.radiusNone,
    topEnd = VallelixTheme.radius.radiusSm,
    bottomEnd = VallelixTheme.radius.radiusSm,
    bottomStart = VallelixTheme.radius.radiusNone,
)
