/*
 * Draws the feed screen's header: a box filled with the theme's secondary brand color, a faint
 * vertical gradient over it, and a column with the main top bar above the feed filter and sorting
 * row. A foreground color is derived from the background through ColorUtil and used for the top
 * bar's title and icons in both branches. Inside preview inspection, a static MainTopBarContent
 * with sample state replaces the route-driven MainTopBar. Caller callbacks are passed straight
 * through, except that null sortings and toggles of another type are dropped first.
 */
package com.vallelix.feature.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalInspectionMode

import com.vallelix.feature.feed.components.filters.FeedFilters
import com.vallelix.feature.main.MainTopBar
import com.vallelix.feature.main.MainTopBarContent
import com.vallelix.feature.main.topbar.MainRoute
import com.vallelix.feature.main.topbar.MainTopBarState
import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.UserUiModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.usecase.ComposeOption
import com.vallelix.util.ColorUtil
import com.vallelix.usecase.FeatureAnnouncementAvailability
import com.vallelix.util.FeatureToggle
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import java.util.UUID

/**
 * Applied to the whole gradient brush, so the overlay only tints the solid background rather than
 * replacing it.
 */
const val GRADIENT_ALPHA = 0.12f
val GRADIENT_END_COLOR = Color(0xFF474545)

@Composable
fun FeedTopBar(
    modifier: Modifier = Modifier,
    feedFilter: FeedFilter,
    feedSorting: FeedSorting,
    onUserClick: (String) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onScheduledPostsClick: () -> Unit = {},
    onFeatureAnnouncementToggle: (FeatureToggle<FeatureAnnouncementAvailability>) -> Unit = {},
    onComposeOptionClick: (ComposeOption) -> Unit = {},
    onFeedFilterSelected: (filter: FeedFilter) -> Unit = {},
    onFeedSortingSelected: (sorting: FeedSorting) -> Unit = {},
) {
    val bgBrandSecondarySolid = VallelixTheme.colorScheme.bgBrandSecondarySolid
    // Keyed on the background color, so the foreground color is computed again only when the theme
    // color changes. The state is never written afterwards, so it works as a cached value.
    val fgNeutral = remember(bgBrandSecondarySolid) {
        mutableStateOf(Color(ColorUtil.getForegroundForColor(bgBrandSecondarySolid.toArgb())))
    }

    Box(
        modifier = modifier.background(bgBrandSecondarySolid),
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize sizes the spacer to the Box only after the Column is measured, so the
        // gradient covers the header without changing its size.
        Spacer(
            modifier = Modifier
                .matchParentSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(bgBrandSecondarySolid, GRADIENT_END_COLOR)
                    ),
                    alpha = GRADIENT_ALPHA
                )
        )
        // Both top bar variants get a transparent container, so the brand background and gradient
        // show through behind the title and actions.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Previews render static sample content instead of the live top bar
            if (LocalInspectionMode.current) {
                // The sample user gets a fresh random eid each time this branch composes, and has
                // an empty avatar URI.
                MainTopBarContent(
                    MainTopBarState(
                        title = "Feed",
                        isShowSearch = true,
                        isShowComposeButton = true,
                        isShowScheduledPosts = false,
                        user = UserUiModel(
                            eid = UUID.randomUUID().toString(),
                            name = "John Pierre",
                            avatarUri = "",
                            userState = UserModel.UserState.ACTIVE
                        ),
                        featureAnnouncement = null,
                        composeOptions = listOf(
                            ComposeOption.ComposeUpdate,
                            ComposeOption.ComposeNews,
                            ComposeOption.ComposePoll,
                            ComposeOption.ComposePublicEvent
                        )
                    ),
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.Transparent,
                        titleContentColor = fgNeutral.value,
                        actionIconContentColor = fgNeutral.value,
                    ),
                )
            } else {
                // The feature announcement callback gets a toggle whose type argument is not known
                // here. The safe cast only checks for FeatureToggle, because generics are erased
                // at runtime, and it drops any other value.
                MainTopBar(
                    route = MainRoute.Feed,
                    containerColor = Color.Transparent,
                    contentColor = fgNeutral.value,
                    onAvatarClick = onUserClick,
                    onComposeOptionClick = onComposeOptionClick,
                    onSearchClick = onSearchClick,
                    onScheduledPostsClick = onScheduledPostsClick,
                    onFeatureAnnouncementClick = { toggle ->
                        @Suppress("UNCHECKED_CAST")
                        (toggle as? FeatureToggle<FeatureAnnouncementAvailability>)?.let(onFeatureAnnouncementToggle)
                    }
                )
            }

            // The filter choice is passed straight through. A null sorting from FeedFilters is
            // ignored, so onFeedSortingSelected only ever receives a non-null value.
            FeedFilters(
                selectedFilter = feedFilter,
                selectedSorting = feedSorting,
                onSelectFilter = onFeedFilterSelected,
                onSelectSorting = { sorting -> sorting?.let(onFeedSortingSelected) }
            )
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // Uses the default no-op callbacks. Because previews run in inspection mode, this renders
        // the sample top bar.
        FeedTopBar(
            feedFilter = FeedFilter.ALL_POSTS,
            feedSorting = FeedSorting.ACTIVITY,
        )
    }
}
