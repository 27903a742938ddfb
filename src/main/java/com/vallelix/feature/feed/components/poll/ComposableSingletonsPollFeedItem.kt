package com.vallelix.feature.feed.components.poll

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.vallelix.feature.feed.FeedUiMocks

// PollFeedItem rendered with mock poll data
val pollFeedItemPreview: @Composable (() -> Unit) = {
    PollFeedItem(
        poll = FeedUiMocks.createPollTileUiModel(
            hasVoted = true,
            shouldShowVotes = true,
        ),
        onReactionClick = { _, _, _ -> },
        modifier = Modifier.fillMaxWidth(),
    )
}
