/*
 * Stores a newly chosen feed sorting and then flushes the network's stored feeds.
 */
package com.vallelix.usecase.feed

import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.storage.repository.TimelineRepository
import kotlinx.coroutines.flow.firstOrNull

class SelectFeedSortingUseCase(
    private val timelineRepository: TimelineRepository,
    private val flushFeedUseCase: FlushFeedUseCase
) {
    suspend operator fun invoke(networkEid: String, feedSorting: FeedSorting) {
        // Choosing the sorting already stored saves and flushes nothing; if the flow emits
        // nothing, null never equals the non-null argument, so both steps run.
        if (feedSorting == timelineRepository.feedSortingFlow.firstOrNull()) {
            return
        }
        // The save comes before the flush, so a throwing save leaves the feed unflushed.
        timelineRepository.saveFeedSorting(feedSorting)
        flushFeedUseCase.execute(networkEid)
    }
}
