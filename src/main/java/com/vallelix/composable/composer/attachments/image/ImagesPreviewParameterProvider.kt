/*
 * Supplies composable previews with lists of mock image attachments, so layouts can be checked
 * with one, two, three, four and eight images.
 */
package com.vallelix.composable.composer.attachments.image

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.vallelix.composable.composer.ComposerUiMocks
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel

internal class ImagesPreviewParameterProvider : PreviewParameterProvider<List<ComposeAttachmentUiModel>> {
    override val values: Sequence<List<ComposeAttachmentUiModel>>
        get() {
            // The getter builds a new sequence on each access and uses ComposerUiMocks as the
            // receiver for the factory calls.
            return with(ComposerUiMocks) {
                sequenceOf(
                    createComposerImageAttachments(size = 1),
                    createComposerImageAttachments(size = 2),
                    createComposerImageAttachments(size = 3),
                    createComposerImageAttachments(size = 4),
                    createComposerImageAttachments(size = 8),
                )
            }
        }
}
