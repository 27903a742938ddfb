/*
 * Turns a pinned-message load failure into one LoadingFailed result tagged with its feed filter.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.module.data.model.domain.feed.FeedFilter
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TimelineResult>.loadPinnedMessagesError(e: Throwable,
    feedFilter: FeedFilter) {
  emit(TimelineResult.LoadingFailed(feedFilter, e))
}
