/*
 * Builds one themed row for a Material 3 dropdown menu, with a main text line, an optional smaller
 * helper line under it, and optional leading and trailing icons. DropDownMenuItem fills the slots
 * of the Material item and hands each icon to MenuItemIcon, which sizes it and falls back to a
 * theme tint. The three previews show the plain, described and trailing-icon variants.
 */
package com.vallelix.composable.dropdownmenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

/**
 * Shared by DropDownMenuItem and MenuItemIcon, so by default the icons and the leading placeholder
 * are the same 24.dp square.
 */
private val DEFAULT_ICON_SIZE = 24.dp

@Composable
fun DropDownMenuItem(
    modifier: Modifier = Modifier,
    text: String,
    helperText: String? = null,
    textColor: Color = VallelixTheme.colorScheme.textPrimary,
    icon: DropDownMenuItemIcon? = null,
    leadingSpace: Boolean = false,
    trailingIcon: DropDownMenuItemIcon? = null,
    iconSize: Dp = DEFAULT_ICON_SIZE,
    onClick: () -> Unit
) {
    DropdownMenuItem(
        text = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = text,
                    color = textColor,
                    style = VallelixTheme.typography.textMdRegular
                )
                // The second line is added only when helperText is non-null; an empty string
                // still adds an empty Text.
                if (helperText != null) {
                    Text(
                        text = helperText,
                        color = VallelixTheme.colorScheme.textQuarterary,
                        style = VallelixTheme.typography.textXsMedium
                    )
                }
            }
        },
        onClick = onClick,
        modifier = modifier,
        leadingIcon = when {
            // The icon wins over leadingSpace: if both are set, no spacer is drawn. Passing null
            // leaves the leading slot out entirely.
            icon != null -> {
                {
                    // iconSize is passed by position into MenuItemIcon's size parameter, so the
                    // leading and trailing icons always share one size.
                    MenuItemIcon(icon = icon, iconSize)
                }
            }
            // Without an icon, keep the text aligned with items that have one
            leadingSpace -> {
                {
                    // Uses the same iconSize as the icons. For example, with iconSize = 32.dp the
                    // blank is 32x32, matching an icon row.
                    Spacer(modifier = Modifier.size(iconSize))
                }
            }
            else -> null
        },
        trailingIcon = when {
            trailingIcon != null -> {
                {
                    MenuItemIcon(icon = trailingIcon, iconSize)
                }
            }
            else -> null
        }
    )
}

@Composable
private fun MenuItemIcon(icon: DropDownMenuItemIcon, size: Dp = DEFAULT_ICON_SIZE) {
    // A non-null tint from the caller is used as is. Otherwise the icon takes the theme's
    // fgTertiary, not textColor.
    val tint = icon.tint ?: VallelixTheme.colorScheme.fgTertiary
    // contentDescription is null, so the icon is treated as decorative and the row's text carries
    // its meaning for accessibility.
    Icon(
        painter = icon.painter,
        contentDescription = null,
        modifier = Modifier.size(size),
        tint = tint
    )
}

@ThemePreview
@Composable
private fun DropDownMenuItemPreview() {
    VallelixPreviewTheme {
        // Only the required text and onClick are set, so this shows no icons and no helper line.
        DropDownMenuItem(
            text = "Item",
            onClick = {}
        )
    }
}
@ThemePreview
@Composable
private fun DropDownMenuItemWithDescriptionPreview() {
    VallelixPreviewTheme {
        DropDownMenuItem(
            text = "Item",
            helperText = "Description",
            onClick = {}
        )
    }
}

@ThemePreview
@Composable
private fun DropDownMenuItemWithTrailingIconPreview() {
    VallelixPreviewTheme {
        // rememberVectorPainter is a composable call, so the painter has to be created here inside
        // composition rather than outside it.
        DropDownMenuItem(
            text = "Item",
            trailingIcon = DropDownMenuItemIcon(painter = rememberVectorPainter(Icons.Default.Check)),
            onClick = {}
        )
    }
}
