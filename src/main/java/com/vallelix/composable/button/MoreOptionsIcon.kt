/*
 * Defines a private icon of three horizontal dots, tinted fgQuinary from the theme.
 */
package com.vallelix.composable.button

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.vallelix.ui.compose.theme.VallelixTheme

import nl.vallelix.libema.R

/**
 * Being private, it can only be called from this file; its content description is fixed text
 * rather than a string resource.
 */
@Composable
private fun MoreOptionsIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_dots_horizontal),
        contentDescription = "Options",
        tint = VallelixTheme.colorScheme.fgQuinary,
    )
}
