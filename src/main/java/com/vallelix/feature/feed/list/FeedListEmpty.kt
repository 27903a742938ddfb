/*
 * Renders the empty state for a feed list as one lazy column, optionally preceded by a
 * caller-supplied header item. The filter chooses the image, title and description through three
 * exhaustive mappings. The filter and the list type together decide whether the create button is
 * shown and responds to taps. A theme preview renders the all-posts variant with default
 * arguments.
 */
package com.vallelix.feature.feed.list

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.vallelix.composable.EmptyState
import com.vallelix.composable.button.ButtonSize
import com.vallelix.composable.button.primary.PrimaryButton
import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.usecase.ComposeOption
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Suppress("LongMethod")
@Composable
fun FeedListEmpty(
    modifier: Modifier,
    feedFilter: FeedFilter,
    type: FeedListType = FeedListType.Network,
    state: LazyListState = rememberLazyListState(),
    values: PaddingValues = PaddingValues(),
    header: (@Composable () -> Unit)? = null,
    onComposeClick: (ComposeOption) -> Unit = {}
) {
    // Because && binds tighter than ||, Create is enabled for Network lists only on ALL_POSTS or
    // UPDATES, and for every User list whatever the filter. For example, Network with NEWS gives
    // false. The value is keyed on both inputs, so it is recomputed when either changes.
    val isCreateVisible by remember(feedFilter, type) {
        mutableStateOf(type == FeedListType.Network && feedFilter in listOf(FeedFilter.ALL_POSTS, FeedFilter.UPDATES) || type is FeedListType.User)
    }

    // The caller's list state and content padding are passed straight through, and items are
    // separated by the theme's medium spacing.
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = values,
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd)
    ) {
        // With no header the column holds only the empty-state item.
        if (header != null) {
            item { header() }
        }

        item {
            EmptyState(
                modifier = Modifier.fillMaxWidth(),
                image = painterResource(id = getDrawableRes(feedFilter)),
                title = stringResource(id = getTitleStringRes(feedFilter)),
                description = stringResource(id = getDescriptionStringRes(feedFilter)),
                action = {
                    // Hidden via alpha so the button still takes up its space in the layout
                    PrimaryButton(
                        modifier = Modifier.alpha(alpha = if (isCreateVisible) 1f else 0f),
                        text = stringResource(id = R.string.CREATE),
                        painter = painterResource(id = R.drawable.ic_plus),
                        size = ButtonSize.SM,
                        onClick = {
                            if (isCreateVisible) {
                                // The alpha-hidden button still receives taps, so this check is
                                // what makes it inert. When active, it always emits ComposeUpdate,
                                // whichever filter is selected.
                                onComposeClick(ComposeOption.ComposeUpdate)
                            }
                        }
                    )
                }
            )
        }
    }
}

@DrawableRes
private fun getDrawableRes(feedFilter: FeedFilter): Int {
    // This when has no else branch, so a new FeedFilter constant will not compile until it is
    // mapped here and in the two string mappings below.
    return when (feedFilter) {
        FeedFilter.ALL_POSTS -> R.drawable.image_feed_empty
        FeedFilter.NEWS -> R.drawable.image_feed_empty_news
        FeedFilter.UPDATES -> R.drawable.image_feed_empty_updates
        FeedFilter.EVENTS -> R.drawable.image_feed_empty_events
        FeedFilter.POLLS -> R.drawable.image_feed_empty_polls
    }
}

@StringRes
private fun getTitleStringRes(feedFilter: FeedFilter): Int {
    // The title is chosen per filter, in parallel with the image mapping above.
    return when (feedFilter) {
        FeedFilter.ALL_POSTS -> R.string.NO_POSTS_AVAILABLE
        FeedFilter.NEWS -> R.string.NO_NEWS_YET
        FeedFilter.UPDATES -> R.string.NO_UPDATES_FOUND
        FeedFilter.EVENTS -> R.string.NO_UPCOMING_EVENTS
        FeedFilter.POLLS -> R.string.NO_POLLS_TO_DISPLAY
    }
}

@StringRes
private fun getDescriptionStringRes(feedFilter: FeedFilter): Int {
    // Each description pairs with the title of the same filter.
    return when (feedFilter) {
        FeedFilter.ALL_POSTS -> R.string.NO_POSTS_AVAILABLE_DESCRIPTION
        FeedFilter.NEWS -> R.string.NO_NEWS_YET_DESCRIPTION
        FeedFilter.UPDATES -> R.string.NO_UPDATES_FOUND_DESCRIPTION
        FeedFilter.EVENTS -> R.string.NO_UPCOMING_EVENTS_DESCRIPTION
        FeedFilter.POLLS -> R.string.NO_POLLS_TO_DISPLAY_DESCRIPTION
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // The defaults apply here: a Network list with ALL_POSTS, so the button is visible, but
        // taps do nothing because onComposeClick is empty.
        FeedListEmpty(
            modifier = Modifier
                .fillMaxWidth()
                .padding(VallelixTheme.spacing.spacingLg),
            feedFilter = FeedFilter.ALL_POSTS
        )
    }
}
