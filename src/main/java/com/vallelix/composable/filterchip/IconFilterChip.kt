/*
 * Draws a square icon button with a 14 dp tinted icon inside a Box. Callers can add an optional
 * overlay that is drawn over the button from the top-start corner. Colours default to theme
 * values, and the click goes straight to the IconButton.
 */
package com.vallelix.composable.filterchip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.UiSize

private val ICON_SIZE = 14.dp

@Composable
fun IconFilterChip(
    modifier: Modifier = Modifier,
    icon: Painter,
    iconColor: Color = VallelixTheme.colorScheme.fgWhite,
    backgroundColor: Color = VallelixTheme.colorScheme.alphaWhite20,
    contentDescription: String? = null,
    overlay: (@Composable BoxScope.() -> Unit)? = null,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The button's size comes from UiSize.feedFilterMinHeight on a fresh Modifier, so the
        // caller's modifier shapes only the outer Box and never resizes the button.
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(UiSize.feedFilterMinHeight),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = backgroundColor,
            ),
        ) {
            Icon(
                painter = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(ICON_SIZE),
                tint = iconColor,
            )
        }
        // The overlay is invoked after the button so it is placed on top of it; a null overlay
        // adds nothing.
        overlay?.invoke(this)
    }
}
