package com.vallelix.feature.feed.components.event

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.vallelix.feature.feed.FeedUiMocks

/**
 * Content showing [EventAudience] for a mock event tile.
 */
val eventAudiencePreview: @Composable (() -> Unit) = {
    EventAudience(
        modifier = Modifier.fillMaxWidth(),
        event = FeedUiMocks.createEventTileUiModel(),
        onClick = {},
    )
}
