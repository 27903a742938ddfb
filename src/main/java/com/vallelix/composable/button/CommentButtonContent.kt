/*
 * Draws the content of a comment action: a theme-tinted icon and a text label side by side, both
 * taking the same COMMENT string resource. Because it is declared as a RowScope extension, it can
 * only be called inside a Row's content lambda, where it places its own nested Row.
 */
package com.vallelix.composable.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.UiSize

import nl.vallelix.libema.R

@Composable
internal fun RowScope.CommentButtonContent() {
    // The nested Row keeps icon and text centred on one line with spacingXs between them, whatever
    // arrangement the calling Row uses.
    Row(
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon's size comes from UiSize.feedButtonsIconSize, and its tint (fgTertiary) differs
        // from the label's colour.
        Icon(
            painter = painterResource(id = R.drawable.ic_comment),
            contentDescription = stringResource(id = R.string.COMMENT),
            modifier = Modifier.size(UiSize.feedButtonsIconSize),
            tint = VallelixTheme.colorScheme.fgTertiary,
        )
        // The label colour is textSecondary, set separately from the icon's fgTertiary tint.
        Text(
            text = stringResource(id = R.string.COMMENT),
            color = VallelixTheme.colorScheme.textSecondary,
            style = VallelixTheme.typography.textXsMedium,
        )
    }
}
