/*
 * Shows a full-width, extra-small secondary button labeled with the read-full-post string and
 * inset by the large horizontal spacing, and hands each click straight to the caller's onClick
 * without keeping any state of its own.
 */
package com.vallelix.feature.feed.pinned

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.vallelix.composable.button.ButtonSize
import com.vallelix.composable.button.secondary.SecondaryButton
import com.vallelix.ui.compose.theme.VallelixTheme

import nl.vallelix.libema.R

@Composable
fun ReadFullPostButton(onClick: () -> Unit) {
    SecondaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = VallelixTheme.spacing.spacingLg
            ),
        text = stringResource(R.string.READ_FULL_POST_TITLE),
        size = ButtonSize.XS,
        onClick = onClick
    )
}
