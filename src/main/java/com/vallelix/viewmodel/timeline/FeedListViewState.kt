package com.vallelix.viewmodel.timeline

/**
 * What a feed list shows for its current filter: the items, a loading placeholder, an empty
 * placeholder, or the restriction that hides the timeline.
 */
sealed class FeedListViewState {
    data object Content : FeedListViewState()
    data object Loading : FeedListViewState()
    data object Empty : FeedListViewState()
    data class Restricted(val timelineRestriction: TimelineRestriction) : FeedListViewState()
}
