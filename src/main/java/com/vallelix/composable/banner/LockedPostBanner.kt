/*
 * Shows the locked-post message through the shared FooterBanner and passes the caller's modifier
 * along; when no modifier is given, the plain Modifier is used.
 */
package com.vallelix.composable.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
fun LockedPostBanner(modifier: Modifier = Modifier) {
    FooterBanner(modifier = modifier, text = stringResource(R.string.LOCKED_POST_BANNER))
}

@ThemePreview
@Composable
private fun Preview() = VallelixPreviewTheme {
    LockedPostBanner()
}
