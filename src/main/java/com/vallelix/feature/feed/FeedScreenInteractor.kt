/*
 * Turns feed screen actions into results: filter and sorting choices come back as results carrying
 * the chosen value, while the announcement action only writes null to the repository. Each action
 * type gets its own filtered branch, and the branches are merged into one output flow.
 */
package com.vallelix.feature.feed

import com.vallelix.storage.repository.FeatureAnnouncementRepository
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

class FeedScreenInteractor(
    private val featureAnnouncementRepository: FeatureAnnouncementRepository
) : CoInteractor<Action, Result> {

    /**
     * flatMapLatest cancels an unfinished inner flow when a newer action of the same type arrives;
     * separate branches never cancel each other.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> = merge(
        action.filterIsInstance<FeedScreenAction.SelectFeedFilter>().flatMapLatest { selectFeedFilter(it) },
        action.filterIsInstance<FeedScreenAction.SelectFeedSorting>().flatMapLatest { selectFeedSorting(it) },
        action.filterIsInstance<FeedScreenAction.NullifyMostRecentAnnouncement>()
            .flatMapLatest { nullifyMostRecentAnnouncement() }
    )

    private fun selectFeedFilter(action: FeedScreenAction.SelectFeedFilter) = flow {
        emit(FeedScreenResult.SelectFeedFilter(feedFilter = action.feedFilter))
    }

    private fun selectFeedSorting(sorting: FeedScreenAction.SelectFeedSorting) = flow {
        emit(FeedScreenResult.SelectFeedSorting(feedSorting = sorting.feedSorting))
    }

    // Clears the stored announcement without emitting any result.
    private fun nullifyMostRecentAnnouncement() = flow<Result> {
        // Runs only when this flow is collected through the merged stream.
        featureAnnouncementRepository.saveMostRecentAnnouncement(null)
    }
}
