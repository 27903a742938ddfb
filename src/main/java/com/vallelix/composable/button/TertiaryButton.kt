/*
 * Renders a text button laid out as an optional leading icon, then the label, then an optional
 * trailing icon. Each icon is 20 dp and tinted with buttonTertiaryFg, while the label uses
 * textSecondary and textSmSemibold. A spacingSm spacer is added only beside an icon that is
 * present, so a text-only button has no extra gap.
 */
package com.vallelix.composable.button

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Composable
fun TertiaryButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Painter? = null,
    trailingIcon: Painter? = null,
    onClick: () -> Unit,
) {
    // TextButton lays out its content in a row, so the children appear left to right in the order
    // they are written.
    TextButton(
        modifier = modifier,
        onClick = onClick,
        content = {
            if (icon != null) {
                // The explicit tint replaces the content color that TextButton would otherwise
                // give the icon.
                Icon(
                    modifier = Modifier.size(20.dp),
                    painter = icon,
                    contentDescription = text,
                    tint = VallelixTheme.colorScheme.buttonTertiaryFg,
                )
                // This spacer sits after the leading icon, between it and the label.
                Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingSm))
            }
            Text(
                text = text,
                style = VallelixTheme.typography.textSmSemibold,
                color = VallelixTheme.colorScheme.textSecondary,
            )
            if (trailingIcon != null) {
                // This spacer comes before the trailing icon, so the gap again falls between the
                // label and the icon.
                Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingSm))
                Icon(
                    modifier = Modifier.size(20.dp),
                    painter = trailingIcon,
                    contentDescription = text,
                    tint = VallelixTheme.colorScheme.buttonTertiaryFg,
                )
            }
        },
    )
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // Only a leading icon is given here, so the preview leaves out the trailing branch.
        TertiaryButton(
            text = "Tertiary Button",
            icon = painterResource(id = R.drawable.ic_download_cloud_02),
            onClick = {},
        )
    }
}
