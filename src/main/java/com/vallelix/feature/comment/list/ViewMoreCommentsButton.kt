/*
 * Draws a tappable row with a short line and then a "load more" label. It is used to load more
 * comments or, when isReplies is set, more replies. Tapping the row calls onClick without a ripple
 * effect.
 */
package com.vallelix.feature.comment.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vallelix.extensions.clickableNoRipple
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
fun ViewMoreCommentsButton(modifier: Modifier = Modifier, isReplies: Boolean = false, onClick: () -> Unit = {}) {
    Row(
        modifier = modifier.clickableNoRipple(onClick),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingSm),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 24 by 1 dp size makes the divider a short dash before the text, not a full-width
        // rule.
        HorizontalDivider(
            modifier = Modifier.size(width = 24.dp, height = 1.dp),
            thickness = 1.dp,
            color = VallelixTheme.colorScheme.borderPrimary
        )

        Text(
            text = stringResource(if (isReplies) R.string.REPLIES_LOAD_MORE else R.string.TIMELINE_CELL_LOAD_MORE),
            color = VallelixTheme.colorScheme.textSecondary,
            style = VallelixTheme.typography.textXsMedium
        )
    }
}

@Preview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // Previews the comments variant with the default no-op click.
        ViewMoreCommentsButton()
    }
}
