/*
 * Holds two preview lambdas that draw the full and compact composer attachment layouts from mock
 * data. Between them they show every attachment kind each layout accepts.
 */
package com.vallelix.composable.composer.attachments

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelix.composable.composer.ComposerUiMocks
import com.vallelix.feature.feed.FeedUiMocks

internal object ComposableSingletonsComposerAttachmentsKt {
    /**
     * This preview fills all five slots: four images, one video, two files, one GIF and one URL.
     * The single items are each wrapped in a one-element list, because each slot takes a list.
     */
    var fullComposerAttachmentsPreview: @Composable () -> Unit = {
        FullComposerAttachments(
            modifier = Modifier.fillMaxWidth(),
            imageAttachments = ComposerUiMocks.createComposerImageAttachments(4),
            videoAttachment = listOf(
                ComposerUiMocks.createComposerVideoAttachment()
            ),
            fileAttachments = ComposerUiMocks.createComposerFileAttachments(2),
            gifAttachment = listOf(
                ComposerUiMocks.createComposerGifAttachment()
            ),
            urlAttachment = listOf(
                FeedUiMocks.createGenericUrlAttachment()
            )
        )
    }

    /**
     * This preview passes an empty image list and gives no URL argument. Only the video, the two
     * files and the GIF remain to be drawn.
     */
    var compactComposerAttachmentsPreview: @Composable () -> Unit = {
        CompactComposerAttachments(
            modifier = Modifier.fillMaxWidth(),
            imageAttachments = emptyList(),
            videoAttachment = listOf(
                ComposerUiMocks.createComposerVideoAttachment()
            ),
            fileAttachments = ComposerUiMocks.createComposerFileAttachments(2),
            gifAttachment = listOf(
                ComposerUiMocks.createComposerGifAttachment()
            )
        )
    }
}
