/*
 * Holds one immutable snapshot of the timeline screen: loading, refresh, error and paging flags,
 * the message list, pinned items, per-event OneShot wrappers, and five FeedListState values, one
 * per feed filter. Callers read a filter's list state through getFeedListStateByFeedFilter instead
 * of naming the property directly.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.PollTileUiModel
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.pinning.PinnedItemsUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.ui.view.FabState
import com.vallelix.viewmodel.rx.OneShot

/**
 * Container for the timeline ui state.
 *
 * One-time events are wrapped in [OneShot] objects.
 */
data class TimelineState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isError: Boolean,
    val hasMore: Boolean,
    val timelineRestriction: TimelineRestriction,
    val error: OneShot<Throwable>,
    val items: List<Message>,
    val pinnedItemsUiModel: PinnedItemsUiModel?,
    val dndEnabled: Boolean,
    val navigateTo: OneShot<NavigateTo>,
    val pinMessage: OneShot<String>,
    val animateVotedPoll: OneShot<PollTileUiModel>,
    val fabState: OneShot<FabState>,
    val showSnackbar: OneShot<SnackbarData>,
    val showDuplicationInProgress: OneShot<Unit>,
    val allPostsListState: FeedListState,
    val newsListState: FeedListState,
    val updatesListState: FeedListState,
    val eventsListState: FeedListState,
    val pollsListState: FeedListState,
    val showRetractVoteConfirmation: Pair<*, *>,
) : UiStateWithId by UiStateWithIdDelegate() {

    /**
     * Maps a filter to its matching list state; for example, FeedFilter.NEWS returns
     * newsListState. The when has no else branch yet is used as a return value, so it must cover
     * every FeedFilter value, and adding a new filter will not compile until a branch and property
     * are added here.
     */
    fun getFeedListStateByFeedFilter(feedFilter: FeedFilter): FeedListState {
        return when (feedFilter) {
            FeedFilter.ALL_POSTS -> allPostsListState
            FeedFilter.NEWS -> newsListState
            FeedFilter.UPDATES -> updatesListState
            FeedFilter.EVENTS -> eventsListState
            FeedFilter.POLLS -> pollsListState
        }
    }
}
