/*
 * Holds a composable lambda that previews EventFeedItemRsvpButtons inside a full-size box aligned
 * to the top start, using a mock event tile.
 */
package com.vallelix.feature.feed.components.event

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.vallelix.feature.feed.FeedUiMocks
import com.vallelix.module.data.model.domain.HasEventModel

/**
 * Content showing [EventFeedItemRsvpButtons] for a mock event tile the user attends.
 */
val eventFeedItemRsvpButtonsPreview: @Composable (() -> Unit) = {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The mock is built with an ATTEND response, so the preview shows the buttons for that
        // response.
        EventFeedItemRsvpButtons(
            event = FeedUiMocks.createEventTileUiModel(eventResponse = HasEventModel.EventResponse.ATTEND),
        )
    }
}
