/*
 * Renders the placeholder shown when a comment list has nothing to display: the shared EmptyState,
 * full width on the theme's primary background, with an image, title and description taken from
 * resources. The private preview wraps it in the preview theme.
 */
package com.vallelix.feature.comment.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.vallelix.composable.EmptyState
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
fun CommentsListEmpty() {
    EmptyState(
        modifier = Modifier
            .fillMaxWidth()
            .background(VallelixTheme.colorScheme.bgPrimary),
        image = painterResource(R.drawable.image_empty_comments),
        title = stringResource(id = R.string.NO_COMMENTS_YET_TITLE),
        description = stringResource(id = R.string.NO_COMMENTS_YET_DESCRIPTION)
    )
}

@ThemePreview
@Composable
@Suppress("MagicNumber")
private fun Preview() {
    // The theme wrapper is needed because the background colour is read from VallelixTheme.
    VallelixPreviewTheme {
        CommentsListEmpty()
    }
}
