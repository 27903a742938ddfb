/*
 * Previews each kind of feed item. FeedItemPreviewParameterProvider yields FeedItemPreviewType
 * objects, and Preview maps each one to its composable, fed with FeedUiMocks data inside
 * VallelixPreviewTheme. News is shown twice, once for each NewsFeedItemType, and both renderings
 * use a news tile mock.
 */
package com.vallelix.composable.library

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.vallelix.feature.feed.FeedUiMocks
import com.vallelix.feature.feed.components.UpdateFeedItem
import com.vallelix.feature.feed.components.event.EventFeedItem
import com.vallelix.feature.feed.components.news.NewsFeedItem
import com.vallelix.feature.feed.components.news.NewsFeedItemType
import com.vallelix.feature.feed.components.poll.PollFeedItem
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@ThemePreview
@Composable
private fun Preview(
    @PreviewParameter(FeedItemPreviewParameterProvider::class) type: FeedItemPreviewType
) {
    VallelixPreviewTheme {
        when (type) {
            FeedItemPreviewType.Update -> UpdateFeedItem(
                Modifier.fillMaxWidth(),
                FeedUiMocks.createUpdateTileUiModel()
            )
            // News and NewsDetailType differ only in the third argument, FEED versus DETAILS, and
            // each builds its own news tile mock.
            FeedItemPreviewType.News -> NewsFeedItem(
                Modifier.fillMaxWidth(),
                FeedUiMocks.createNewsTileUiModel(),
                NewsFeedItemType.FEED
            )
            FeedItemPreviewType.NewsDetailType -> NewsFeedItem(
                Modifier.fillMaxWidth(),
                FeedUiMocks.createNewsTileUiModel(),
                NewsFeedItemType.DETAILS
            )
            FeedItemPreviewType.Event -> EventFeedItem(
                Modifier.fillMaxWidth(),
                FeedUiMocks.createEventTileUiModel()
            )
            FeedItemPreviewType.Poll -> PollFeedItem(
                Modifier.fillMaxWidth(),
                FeedUiMocks.createPollTileUiModel()
            )
        }
    }
}

private class FeedItemPreviewParameterProvider : PreviewParameterProvider<FeedItemPreviewType> {
    /**
     * Preview runs once per value, in this order. A FeedItemPreviewType left out of this sequence
     * is never rendered, since nothing checks the sequence against the sealed class.
     */
    override val values = sequenceOf(
        FeedItemPreviewType.Update,
        FeedItemPreviewType.News,
        FeedItemPreviewType.NewsDetailType,
        FeedItemPreviewType.Event,
        FeedItemPreviewType.Poll
    )
}

/**
 * The data objects carry no state, so each kind is just a marker. Adding a kind needs a new object
 * here, an entry in the provider's sequence and a branch in Preview's when.
 */
private sealed class FeedItemPreviewType {
    data object Update : FeedItemPreviewType()
    data object News : FeedItemPreviewType()
    data object NewsDetailType : FeedItemPreviewType()
    data object Event : FeedItemPreviewType()
    data object Poll : FeedItemPreviewType()
}
