/*
 * Holds two composable lambdas: row content for a cancel button, and a preview that shows
 * FeedRsvpBottomSheet with its default arguments.
 */
package com.vallelix.feature.feed.components.event

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.vallelix.ui.compose.theme.VallelixTheme

import nl.vallelix.libema.R

/**
 * Button content with the cancel label.
 */
val cancelButtonContent: @Composable RowScope.() -> Unit = @Composable {
    // The label uses the theme's small medium type; the RowScope receiver lets this lambda be
    // passed as a button's content slot.
    Text(
        text = stringResource(R.string.ACTION_CANCEL),
        style = VallelixTheme.typography.textSmMedium,
    )
}

/**
 * Content showing [FeedRsvpBottomSheet] with its default arguments.
 */
val feedRsvpBottomSheetPreview: @Composable (() -> Unit) = @Composable {
    FeedRsvpBottomSheet()
}
