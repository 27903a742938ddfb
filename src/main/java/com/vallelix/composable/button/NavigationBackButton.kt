/*
 * Draws a back-arrow icon button whose click handler comes from the caller. The icon is fixed at
 * 20 dp, and its accessibility label comes from the string resource named Close.
 */
package com.vallelix.composable.button

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

/**
 * The default colors read VallelixTheme.colorScheme, so they are resolved inside the composition
 * and need a VallelixTheme ancestor.
 */
@Composable
fun NavigationBackButton(
    modifier: Modifier = Modifier,
    colors: IconButtonColors =
        IconButtonDefaults.iconButtonColors(
            contentColor = VallelixTheme.colorScheme.fgQuinary,
        ),
    onClick: () -> Unit,
) {
    // The Icon sets no tint of its own, so it takes the content color that IconButton provides
    // from colors, which is fgQuinary unless the caller passes other colors.
    IconButton(
        onClick = onClick,
        modifier = modifier,
        colors = colors,
        content = {
            Icon(
                modifier = Modifier.size(20.dp),
                painter = painterResource(id = R.drawable.ic_arrow_narrow_left),
                contentDescription = stringResource(id = R.string.Close),
            )
        },
    )
}

/**
 * The preview renders the button with an empty click handler and the default colors.
 */
@ThemePreview
@Composable
private fun Preview() {
    // The theme wrapper lets the default colors read VallelixTheme.colorScheme while previewing.
    VallelixPreviewTheme {
        NavigationBackButton {}
    }
}
