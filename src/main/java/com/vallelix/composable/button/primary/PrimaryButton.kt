/*
 * Draws a filled Material 3 button with an optional icon before a centered text label.
 * PrimaryButton chooses the vertical padding from ButtonSize, copies PrimaryButtonColors into
 * Material's button colors and hands the row content to ButtonContent. The color parameter only
 * tints the icon.
 */
package com.vallelix.composable.button.primary

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.vallelix.composable.button.ButtonSize
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    painter: Painter? = null,
    color: Color = VallelixTheme.colorScheme.fgWhite,
    colors: PrimaryButtonColors = PrimaryButtonDefaults.buttonColors(),
    size: ButtonSize = ButtonSize.SM,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val spacing = VallelixTheme.spacing
    // Vertical padding grows with the button size
    val dynamicVerticalPadding = when (size) {
        ButtonSize.MD -> spacing.spacingLg
        ButtonSize.SM -> spacing.spacingMd
        ButtonSize.XS -> spacing.spacingSm
    }

    // A nonzero minimum here stops Material's own default minimum size from applying, so the
    // height comes from the padding plus the content.
    Button(
        modifier = modifier.defaultMinSize(minHeight = 1.dp, minWidth = 1.dp),
        enabled = enabled,
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.containerColor,
            contentColor = colors.contentColor
        ),
        contentPadding = PaddingValues(
            start = VallelixTheme.spacing.spacingLg,
            end = VallelixTheme.spacing.spacingLg,
            top = dynamicVerticalPadding,
            bottom = dynamicVerticalPadding
        ),
        content = {
            ButtonContent(painter, text, color)
        }
    )
}

@Composable
private fun RowScope.ButtonContent(painter: Painter?, text: String, color: Color) {
    // With no painter, only the spacer and the text are drawn.
    if (painter != null) {
        Icon(
            modifier = Modifier
                .size(16.dp),
            painter = painter,
            contentDescription = text,
            tint = color
        )
    }

    // The spacer is added even when there is no icon, so text-only buttons still get a leading
    // spacingXs gap.
    Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingXs))

    Text(text = text, textAlign = TextAlign.Center, style = VallelixTheme.typography.textSmSemibold)
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // The preview shows the default SM size, fgWhite icon color and an enabled button that
        // does nothing on click.
        PrimaryButton(
            text = "Button",
            colors = PrimaryButtonDefaults.buttonColors(),
            onClick = { }
        )
    }
}
