/*
 * Previews TertiaryButton labelled with the RETRY string, showing a refresh icon, with a click
 * handler that does nothing.
 */
package com.vallelix.composable.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import nl.vallelix.libema.R

@Composable
@Preview
private fun TertiaryButtonPreview() {
    // Both resources are resolved here because stringResource and painterResource must run during
    // composition.
    TertiaryButton(
        text = stringResource(id = R.string.RETRY),
        icon = painterResource(id = R.drawable.ic_refresh_ccw_05),
        onClick = {},
    )
}
