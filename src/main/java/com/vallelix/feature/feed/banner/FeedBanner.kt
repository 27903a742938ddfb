/*
 * Picks the single banner to show in the feed from a nullable BannerUiState and routes each state
 * type to its own banner composable. Each banner receives only the callbacks it uses. Every
 * callback defaults to a no-op, so callers wire up only the banners they support. A null state
 * draws nothing.
 */
package com.vallelix.feature.feed.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelix.composable.banner.DndBanner
import com.vallelix.composable.banner.JourneysBanner
import com.vallelix.composable.banner.PlatformAnnouncementBanner
import com.vallelix.ui.state.banners.BannerUiState

@Composable
fun FeedBanner(
    modifier: Modifier,
    state: BannerUiState?,
    onPlatformAnnouncementUrlClick: (String) -> Unit = {},
    onPlatformAnnouncementDismissClick: () -> Unit = {},
    onDndClick: () -> Unit = {},
    onJourneyClick: () -> Unit = {},
    onAutomaticTranslationGotItClick: () -> Unit = {},
    onAutomaticTranslationSettingsClick: () -> Unit = {},
) {
    when (state) {
        is BannerUiState.DndUiState -> DndBanner(modifier, onDndClick)
        is BannerUiState.PlatformAnnouncementUiState -> {
            // A platform announcement state with a null UI model draws nothing, just like a null
            // state, so the caller gets no placeholder.
            state.platformAnnouncementUiModel?.let {
                PlatformAnnouncementBanner(
                    modifier,
                    it,
                    onPlatformAnnouncementUrlClick,
                    onPlatformAnnouncementDismissClick,
                )
            }
        }

        is BannerUiState.JourneyUiState -> JourneysBanner(modifier, onJourneyClick)
        is BannerUiState.AutomaticTranslationUiState ->
            AutomaticTranslationBanner(
                modifier = modifier,
                languageName = state.languageName,
                onGotItClick = onAutomaticTranslationGotItClick,
                onSettingsClick = onAutomaticTranslationSettingsClick,
            )
        // A null state means there is no banner to show, so nothing is emitted and none of the
        // callbacks can fire.
        null -> {}
    }
}
