/*
 * Holds a private back-chevron icon and an IDE preview of NavigationBackButton with
 * preview-specific colours and a click handler that does nothing.
 */
package com.vallelix.composable.button

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.vallelix.ui.compose.theme.VallelixTheme

import nl.vallelix.libema.R

/**
 * No tint is set, so Icon falls back to the current content colour of wherever it is placed.
 */
@Composable
private fun NavigationBackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_left),
        contentDescription = "back",
    )
}

@Composable
@Preview
private fun NavigationBackButtonPreview() {
    // The preview passes its own colours, an alphaWhite80 container behind fgQuinary content,
    // through IconButtonDefaults.iconButtonColors.
    NavigationBackButton(
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = VallelixTheme.colorScheme.alphaWhite80,
            contentColor = VallelixTheme.colorScheme.fgQuinary,
        ),
        onClick = {},
    )
}
