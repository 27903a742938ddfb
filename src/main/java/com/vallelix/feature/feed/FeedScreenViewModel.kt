/*
 * Runs the feed screen's filter and sorting state. Public methods wrap their arguments in
 * FeedScreenAction values and post them through the CoViewModel base, and incoming Result values
 * go to stateReducer to build the next state.
 */
package com.vallelix.feature.feed

import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.Result

class FeedScreenViewModel(
    interactor: FeedScreenInteractor
) : CoViewModel<Action, Result, FeedScreenState>(interactor) {
    /**
     * The state before any result arrives: all posts, ordered by activity.
     */
    override fun getDefaultState() = FeedScreenState(
        feedFilter = FeedFilter.ALL_POSTS,
        feedSorting = FeedSorting.ACTIVITY,
    )

    /**
     * Only the two FeedScreenResult cases change state, each replacing one field, and any other
     * Result keeps prevState. For example, SelectFeedFilter(f) on (ALL_POSTS, ACTIVITY) gives (f,
     * ACTIVITY).
     */
    override fun stateReducer(): (FeedScreenState, Result) -> FeedScreenState = { prevState, result ->
        when (result) {
            is FeedScreenResult.SelectFeedFilter -> prevState.copy(feedFilter = result.feedFilter)
            is FeedScreenResult.SelectFeedSorting -> prevState.copy(feedSorting = result.feedSorting)
            else -> prevState
        }
    }

    /**
     * State does not change here; it changes only when a matching result reaches stateReducer.
     */
    fun selectFeedFilter(feedFilter: FeedFilter) = postAction(FeedScreenAction.SelectFeedFilter(feedFilter))

    fun selectFeedSorting(feedSorting: FeedSorting) = postAction(FeedScreenAction.SelectFeedSorting(feedSorting))

    fun nullifyMostRecentAnnouncement() = postAction(FeedScreenAction.NullifyMostRecentAnnouncement)
}
