/*
 * Lists the feed component variants that a feed preview renders, yielding each
 * FeedComponentPreviewType object once in a fixed order.
 */
package com.vallelix.composable.library

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

internal class FeedComponentPreviewParameterProvider : PreviewParameterProvider<FeedComponentPreviewType> {

    /**
     * Each variant is a data object, so the sequence yields the same singleton instances every
     * time it is read.
     */
    override val values: Sequence<FeedComponentPreviewType>
        get() = sequenceOf(
            FeedComponentPreviewType.FeedInteractions,
            FeedComponentPreviewType.FeedItemHeader,
            FeedComponentPreviewType.Attachments,
        )
}
