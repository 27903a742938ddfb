/*
 * The intents the feed screen view model can post: pick a feed filter, pick a feed sorting, or
 * clear the most recent announcement.
 */
package com.vallelix.feature.feed

import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.viewmodel.rx.Action

sealed class FeedScreenAction : Action {
    data class SelectFeedFilter(val feedFilter: FeedFilter) : FeedScreenAction()
    data class SelectFeedSorting(val feedSorting: FeedSorting) : FeedScreenAction()
    data object NullifyMostRecentAnnouncement : FeedScreenAction()
}
