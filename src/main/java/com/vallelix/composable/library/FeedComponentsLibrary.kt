/*
 * Draws one feed building block per preview, chosen by the type that
 * FeedComponentPreviewParameterProvider supplies. Each block is wrapped in VallelixPreviewTheme
 * and a Box painted with the theme's bgTertiaryAlt color, then filled with mock data from
 * FeedUiMocks.
 */
package com.vallelix.composable.library

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.vallelix.composable.FeedInteractions
import com.vallelix.composable.attachments.Attachments
import com.vallelix.feature.feed.FeedUiMocks
import com.vallelix.feature.feed.components.feeditemheader.FeedItemHeader
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@ThemePreview
@Composable
private fun Preview(
    @PreviewParameter(FeedComponentPreviewParameterProvider::class) type: FeedComponentPreviewType
) {
    VallelixPreviewTheme {
        Box(
            modifier = Modifier.background(
                VallelixTheme.colorScheme.bgTertiaryAlt
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // FeedInteractions and FeedItemHeader both render from the same update tile mock.
            // Every branch passes Modifier.fillMaxWidth() so the component spans the Box.
            when (type) {
                FeedComponentPreviewType.FeedInteractions -> FeedInteractions(
                    Modifier.fillMaxWidth(),
                    FeedUiMocks.createUpdateTileUiModel()
                )
                FeedComponentPreviewType.FeedItemHeader -> FeedItemHeader(
                    Modifier.fillMaxWidth(),
                    FeedUiMocks.createUpdateTileUiModel()
                )
                // The result of createImageAttachments(5) becomes the first list element, and the
                // result of createFileAttachments(3) is added after it, so image and file
                // attachments preview together.
                FeedComponentPreviewType.Attachments -> Attachments(
                    Modifier.fillMaxWidth(),
                    listOf(FeedUiMocks.createImageAttachments(5)) + FeedUiMocks.createFileAttachments(3)
                )
            }
        }
    }
}
