/*
 * Shows an error state as a centered column: a heading, a smaller secondary message and a retry
 * button, stacked from the top with small gaps. The caller's modifier decides the column's size
 * and position, and onRetryClick goes straight to the button.
 */
package com.vallelix.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.vallelix.composable.button.RetryButton
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Composable
fun FailedToLoad(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(R.string.FAILED_TO_LOAD),
            style = VallelixTheme.typography.textLgSemibold,
            textAlign = TextAlign.Center,
            color = VallelixTheme.colorScheme.textPrimary,
        )
        // The same extra-small spacing sits under both texts, so the message and the button are
        // equally far from the text above them.
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXs))
        Text(
            text = stringResource(R.string.SOMETHING_WENT_WRONG_MSG),
            style = VallelixTheme.typography.textXsRegular,
            color = VallelixTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXs))
        RetryButton(onClick = onRetryClick)
    }
}

/**
 * Preview with a no-op retry callback, wrapped in the preview theme so the VallelixTheme
 * typography, colors and spacing resolve.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        FailedToLoad(
            onRetryClick = {},
        )
    }
}
