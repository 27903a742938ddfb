/*
 * Feeds image attachment previews with mock image sets built by FeedUiMocks for the arguments 1,
 * 2, 3, 4 and 8, so each layout variant can be rendered.
 */
package com.vallelix.composable.attachments.image

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.vallelix.feature.feed.FeedUiMocks
import com.vallelix.ui.models.AttachmentUiModel

class ImagesPreviewParameterProvider : PreviewParameterProvider<AttachmentUiModel.Images> {
    /**
     * The getter builds a new sequence on each read instead of caching one.
     */
    override val values: Sequence<AttachmentUiModel.Images>
        get() =
            sequenceOf(
                FeedUiMocks.createImageAttachments(1),
                FeedUiMocks.createImageAttachments(2),
                FeedUiMocks.createImageAttachments(3),
                FeedUiMocks.createImageAttachments(4),
                FeedUiMocks.createImageAttachments(8),
            )
}
