package com.vallelix.feature.feed.components.event

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.vallelix.feature.feed.FeedUiMocks
import com.vallelix.ui.models.EventTileUiModel
import kotlin.sequences.Sequence

/**
 * Supplies the preview with variants covering location, all-day and RSVP states, alone and
 * combined.
 */
internal class EventPreviewParameterProvider : PreviewParameterProvider<EventTileUiModel> {
    /**
     * Builds a fresh sequence on every read, so each preview gets new mock models.
     */
    override val values: Sequence<EventTileUiModel>
        get() = sequenceOf(
            FeedUiMocks.createEventTileUiModel(),
            FeedUiMocks.createEventTileUiModel(hasLocation = true),
            FeedUiMocks.createEventTileUiModel(isAllDay = true),
            FeedUiMocks.createEventTileUiModel(hasRsvp = true),
            FeedUiMocks.createEventTileUiModel(hasLocation = true, hasRsvp = true),
            FeedUiMocks.createEventTileUiModel(isAllDay = true, hasRsvp = true),
        )
}
