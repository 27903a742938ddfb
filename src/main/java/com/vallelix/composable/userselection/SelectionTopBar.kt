/*
 * Draws a top bar for a selection screen: a back button pinned to the start, a centered title with
 * an optional subtitle, and an optional text button pinned to the end that calls onClear. All
 * three are children of one Box, each placed by its own align modifier, so the title stays
 * centered on the full bar width rather than on the space between the buttons. The private
 * previews render three combinations of subtitle and clear button.
 */
package com.vallelix.composable.userselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.vallelix.R
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

/**
 * A null subtitle draws only the title line, and showClear false leaves out the clear button, so
 * onClear is never called in that case.
 */
@Composable
fun SelectionTopBar(
    title: String,
    onBack: () -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    showClear: Boolean = false
) {
    // This padding is the only horizontal inset and wraps all three children, so both buttons sit
    // that distance from the bar's edges.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = VallelixTheme.spacing.spacingXs),
        contentAlignment = Alignment.TopStart
    ) {
        IconButton(onClick = onBack, modifier = Modifier.align(Alignment.CenterStart)) {
            Icon(
                imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                contentDescription = stringResource(R.string.back_cd)
            )
        }
        // Center alignment in the Box places the column in the middle both ways; with a subtitle,
        // the two lines stack and center horizontally as a group.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                color = VallelixTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = VallelixTheme.typography.textSmSemibold
            )
            // The check is for null, not blank, so an empty subtitle still adds an empty second
            // Text.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = VallelixTheme.colorScheme.textSecondary,
                    textAlign = TextAlign.Center,
                    style = VallelixTheme.typography.textXsRegular
                )
            }
        }
        // Only this branch places anything at CenterEnd, so without it the end side stays empty.
        if (showClear) {
            TextButton(
                onClick = onClear,
                modifier = Modifier.align(Alignment.CenterEnd),
            ) {
                Text(
                    text = stringResource(R.string.personalize_network_end_feed_clear_action),
                    color = VallelixTheme.colorScheme.textSecondary,
                    textAlign = TextAlign.Center,
                    style = VallelixTheme.typography.textSmSemibold
                )
            }
        }
    }
}

@ThemePreview
@Composable
private fun SelectionTopBarPreview() = VallelixPreviewTheme {
    SelectionTopBar(
        title = "Target",
        onBack = {},
        onClear = {},
        showClear = true
    )
}

@ThemePreview
@Composable
private fun SelectionTopBarWithSubtitlePreview() = VallelixPreviewTheme {
    SelectionTopBar(
        title = "Target",
        subtitle = "Subtitle",
        onBack = {},
        onClear = {},
        showClear = true
    )
}

@ThemePreview
@Composable
private fun SelectionTopBarNoClearPreview() = VallelixPreviewTheme {
    SelectionTopBar(
        title = "Target",
        onBack = {},
        onClear = {},
        showClear = false
    )
}
