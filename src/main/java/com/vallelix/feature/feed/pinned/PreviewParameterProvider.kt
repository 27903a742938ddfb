/*
 * Feeds the PinnedItemHeader preview with three mocked pinned models, an update, a news item and a
 * poll, so one preview renders per type; overriding values replaces the empty list given to the
 * superclass.
 */
package com.vallelix.feature.feed.pinned

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

import com.vallelix.feature.feed.FeedUiMocks
import com.vallelix.ui.models.HasPinner

import kotlin.collections.emptyList
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

internal class PreviewParameterProvider : CollectionPreviewParameterProvider<HasPinner>(emptyList()) {
    override val values: Sequence<HasPinner>
        get() = sequenceOf(
            FeedUiMocks.createPinnedUpdateTileUiModel(),
            FeedUiMocks.createPinnedNewsItemUiModel(),
            FeedUiMocks.createPinnedPollUiModel()
        )
}
