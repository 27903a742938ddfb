/*
 * Draws an outlined secondary button with a text label and an optional leading icon. The size
 * picks only the vertical padding, while horizontal padding stays at the theme's large spacing.
 * The colors argument gives the fill, content and 1 dp border colors, and the separate color
 * argument tints only the icon.
 */
package com.vallelix.composable.button.secondary

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.vallelix.composable.button.ButtonSize
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    painter: Painter? = null,
    color: Color = VallelixTheme.colorScheme.fgTertiary,
    colors: SecondaryButtonColors = SecondaryButtonDefaults.buttonColors(),
    size: ButtonSize = ButtonSize.SM,
    onClick: () -> Unit
) {
    // This when has no else branch, so a new ButtonSize value fails to compile until it gets a
    // padding here; for example, SM gives spacingMd above and below.
    val verticalPadding = when (size) {
        ButtonSize.XS -> VallelixTheme.spacing.spacingSm
        ButtonSize.SM -> VallelixTheme.spacing.spacingMd
        ButtonSize.MD -> VallelixTheme.spacing.spacingLg
    }
    // Only the container and content colors go to Material's color set; the border color is
    // applied through the border stroke below.
    OutlinedButton(
        modifier = modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.containerColor,
            contentColor = colors.contentColor
        ),
        contentPadding = PaddingValues(
            start = VallelixTheme.spacing.spacingLg,
            top = verticalPadding,
            end = VallelixTheme.spacing.spacingLg,
            bottom = verticalPadding,
        ),
        border = BorderStroke(1.dp, colors.borderColor)
    ) {
        // The icon and its spacer appear only when a painter is given, and the label text doubles
        // as the icon's content description.
        painter?.also {
            Icon(painter = it, contentDescription = text, tint = color)
            Spacer(Modifier.width(VallelixTheme.spacing.spacingXs))
        }
        Text(text = text, style = VallelixTheme.typography.textSmSemibold, textAlign = TextAlign.Center)
    }
}

/**
 * The preview shows the SM size with default colors and no icon.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        SecondaryButton(text = "Secondary Button", size = ButtonSize.SM, onClick = {})
    }
}
