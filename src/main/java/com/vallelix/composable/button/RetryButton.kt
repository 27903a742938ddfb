/*
 * Wraps TertiaryButton with a fixed retry label and a refresh icon, leaving only the modifier and
 * click handler to the caller.
 */
package com.vallelix.composable.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Composable
fun RetryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // TertiaryButton uses this text both as the label and as the icon's content description.
    val text = stringResource(id = R.string.RETRY)
    val iconRes = painterResource(id = R.drawable.ic_refresh_ccw_05)

    // Only the leading icon is passed, so no trailing icon or its spacer is drawn.
    TertiaryButton(
        text = text,
        icon = iconRes,
        modifier = modifier,
        onClick = onClick,
    )
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        RetryButton {}
    }
}
