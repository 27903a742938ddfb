/*
 * Renders pinned messages as a horizontally swiped carousel, one full-width card per page, with a
 * segmented page indicator underneath when there is more than one item. PinnedList owns the pager
 * state, which both the pager and the indicator read, and it reports page changes to the caller
 * once a swipe settles. Each page is passed to PinnedItem, which picks a card by the message's
 * runtime type and forwards the shared click callbacks to it.
 */
package com.vallelix.feature.feed.pinned

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.vallelix.feature.feed.pinned.news.PinnedNewsItem
import com.vallelix.feature.feed.pinned.poll.PinnedPollItem
import com.vallelix.feature.feed.pinned.update.PinnedUpdateItem
import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.Message
import com.vallelix.ui.pinning.PinnedNewsItemUiModel
import com.vallelix.ui.pinning.PinnedPollUiModel
import com.vallelix.ui.pinning.PinnedUpdateUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import kotlinx.coroutines.flow.drop

@Composable
fun PinnedList(
    modifier: Modifier,
    items: List<Message>,
    padding: Dp = VallelixTheme.spacing.spacingXl,
    onItemClick: (Message) -> Unit = {},
    onLinkClick: (String) -> Unit = {},
    onItemLongClick: (Message) -> Unit = {},
    onActionClick: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
    onPageChange: (page: Int) -> Unit = {},
) {
    // The page count is given as a lambda that reads items.size, so the pager gets its count from
    // the list passed in.
    val state = rememberPagerState { items.size }
    // The effect below is keyed only on the pager state. Reading the callback through this holder
    // means a new lambda from the caller is used without restarting the collection.
    val currentOnPageChange = rememberUpdatedState(onPageChange)
    LaunchedEffect(state) {
        // settledPage changes only after a swipe or fling comes to rest. drop(1) skips the first
        // value (page 0 on first composition), so a swipe from page 0 to page 1 reports
        // onPageChange(1) once, and the initial page is never reported.
        snapshotFlow { state.settledPage }.drop(1).collect { currentOnPageChange.value(it) }
    }

    Column(
        modifier = modifier,
    ) {
        // weight(1f) lets the pager fill the height left over after the indicator and spacer are
        // measured.
        HorizontalPager(
            state = state,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentPadding = PaddingValues(
                horizontal = VallelixTheme.spacing.spacingXl,
            ),
            pageSpacing = VallelixTheme.spacing.spacingXl,
        ) { page ->
            PinnedItem(
                modifier = Modifier.fillMaxWidth(),
                message = items[page],
                onItemClick = onItemClick,
                onLinkClick = onLinkClick,
                onItemLongClick = onItemLongClick,
                onActionClick = onActionClick,
            )
        }

        // With zero or one item, neither the spacer nor the indicator is drawn.
        if (items.size > 1) {
            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingLg))
            // The padding parameter is applied only here; the pager always uses spacingXl content
            // padding.
            PinnedListPageIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = padding,
                        end = padding,
                    ),
                state = state,
            )
        }
    }
}

@Composable
private fun PinnedListPageIndicator(
    modifier: Modifier,
    state: PagerState,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
        verticalAlignment = Alignment.Top,
    ) {
        // Each segment takes an equal share of the width. The active one is chosen by currentPage
        // rather than settledPage, so it can move during a swipe. With 3 pages on page 1, the
        // segments are grey, brand, grey.
        repeat(state.pageCount) {
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .height(2.dp)
                    .background(
                        color = if (it == state.currentPage) {
                            VallelixTheme.colorScheme.fgBrandPrimary
                        } else {
                            VallelixTheme.colorScheme.alphaBlack10
                        },
                        shape = RoundedCornerShape(VallelixTheme.spacing.spacingXs),
                    ),
            )
        }
    }
}

@Composable
private fun PinnedItem(
    modifier: Modifier,
    message: Message,
    onItemClick: (Message) -> Unit,
    onLinkClick: (String) -> Unit = {},
    onItemLongClick: (Message) -> Unit = {},
    onActionClick: (MessageOptionsFragment.ActionsListener.ActionData) -> Unit = {},
) {
    // A message matching none of the three pinned types produces no content for its page.
    when (message) {
        is PinnedUpdateUiModel -> PinnedUpdateItem(
            modifier = modifier,
            update = message,
            onUpdateClick = onItemClick,
            onLinkClick = onLinkClick,
            onMessageClick = onItemLongClick,
            onActionClick = onActionClick,
        )

        is PinnedNewsItemUiModel -> PinnedNewsItem(
            modifier = modifier,
            news = message,
            onNewsClick = onItemClick,
            onUrlClick = onLinkClick,
            onMessageClick = onItemLongClick,
            onActionsClick = onActionClick,
        )

        is PinnedPollUiModel -> PinnedPollItem(
            modifier = modifier,
            poll = message,
            onPollClick = onItemClick,
            onLinkClick = onLinkClick,
            onMessageClick = onItemLongClick,
            onActionClick = onActionClick,
        )
    }
}

/**
 * Two items are used so that the page indicator is shown.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        PinnedList(
            modifier = Modifier.fillMaxWidth(),
            items = listOf(pinnedUpdateUiModel, pinnedUpdateUiModel),
        )
    }
}
