/*
 * Results that stateReducer turns into state changes, each carrying the newly chosen filter or
 * sorting value.
 */
package com.vallelix.feature.feed

import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.viewmodel.rx.Result

sealed class FeedScreenResult : Result {
    data class SelectFeedFilter(val feedFilter: FeedFilter) : FeedScreenResult()
    data class SelectFeedSorting(val feedSorting: FeedSorting) : FeedScreenResult()
}
