/*
 * Holds the feed's chosen filter and sorting, with UiStateWithId behaviour delegated to
 * UiStateWithIdDelegate. Each copy() runs the constructor, so every copy gets a new delegate.
 */
package com.vallelix.feature.feed

import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate

data class FeedScreenState(
    val feedFilter: FeedFilter,
    val feedSorting: FeedSorting,
) : UiStateWithId by UiStateWithIdDelegate()
