/*
 * Holds a preview lambda that renders PinnedList with three mock pinned items, filling the width
 * at a fixed 1.3 width-to-height ratio.
 */
package com.vallelix.feature.feed.pinned

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelix.feature.feed.FeedUiMocks
import com.vallelix.ui.compose.theme.VallelixTheme

/**
 * The lambda is created once and held in this object, so every read returns the same instance; the
 * theme's extra-large spacing is passed as PinnedList's third argument.
 */
internal object ComposableSingletonsPinnedListKt {
    // Sample pinned list with an update tile, a news item and a poll
    internal val pinnedListPreview: @Composable () -> Unit = {
        PinnedList(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1.3f),
            listOf(
                FeedUiMocks.createPinnedUpdateTileUiModel(),
                FeedUiMocks.createPinnedNewsItemUiModel(),
                FeedUiMocks.createPinnedPollUiModel()
            ),
            VallelixTheme.spacing.spacingXl,
        )
    }
}
