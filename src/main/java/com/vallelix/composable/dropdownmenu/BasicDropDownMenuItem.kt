/*
 * Renders one Material 3 dropdown menu row styled with VallelixTheme. The row has a primary label,
 * an optional smaller secondary label stacked under it, and an optional 24dp leading icon. Colours
 * and text styles default to theme values read during composition, so callers must be inside the
 * theme. The click lambda is handed straight to the menu item.
 */
package com.vallelix.composable.dropdownmenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun BasicDropDownMenuItem(
    painter: Painter?,
    iconTint: Color = VallelixTheme.colorScheme.fgTertiary,
    text: String,
    textColor: Color = VallelixTheme.colorScheme.textPrimary,
    secondaryText: String? = null,
    onClick: () -> Unit,
) {
    DropdownMenuItem(
        text = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = text,
                    color = textColor,
                    style = VallelixTheme.typography.textMdRegular,
                )
                // The secondary line is composed only when the text is non-null; an empty string
                // still adds an empty Text row.
                if (secondaryText != null) {
                    Text(
                        text = secondaryText,
                        color = VallelixTheme.colorScheme.textQuarterary,
                        style = VallelixTheme.typography.textXsMedium,
                    )
                }
            }
        },
        onClick = onClick,
        leadingIcon = painter?.let {
            {
                // Reached only when painter is non-null; otherwise leadingIcon is null and the
                // item has no leading icon. The primary text doubles as the icon's content
                // description, because no separate description is accepted.
                Icon(
                    painter = it,
                    contentDescription = text,
                    modifier = Modifier.size(24.dp),
                    tint = iconTint,
                )
            }
        },
    )
}

@ThemePreview
@Composable
private fun Preview() {
    // Theme wrapper is needed because the default colours and typography read from VallelixTheme.
    VallelixPreviewTheme {
        // Covers the no-icon path with a secondary line.
        BasicDropDownMenuItem(
            painter = null,
            text = "Action",
            onClick = { },
            iconTint = VallelixTheme.colorScheme.fgPrimary,
            textColor = VallelixTheme.colorScheme.textPrimary,
            secondaryText = "Optional more info about the option",
        )
    }
}
