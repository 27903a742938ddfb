/*
 * Draws a 32 dp outlined icon button in the theme's secondary button colors, with a 1 dp border in
 * the secondary border color, and passes taps to onClick.
 */
package com.vallelix.composable.composer.attachments.image

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.vallelix.ui.compose.theme.VallelixTheme

@Composable
fun ComposerDeleteImageButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    OutlinedIconButton(
        onClick = onClick,
        modifier = modifier.size(32.dp),
        colors =
            IconButtonDefaults.outlinedIconButtonColors(
                containerColor = VallelixTheme.colorScheme.buttonSecondaryBg,
                contentColor = VallelixTheme.colorScheme.buttonSecondaryFg,
            ),
        border = BorderStroke(1.dp, VallelixTheme.colorScheme.buttonSecondaryBorder),
    ) {
    }
}
