/*
 * Loads a timeline page for a LoadMore action by emitting LoadingStarted first, then
 * LoadingFinished with the use case's more-data flag once the load and a short delay are done.
 */
package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal suspend fun FlowCollector<TimelineResult>.emitLoadTimeline(
    interactor: TimelineInteractor,
    action: TimelineAction.LoadMore,
    networkEid: String
) {
    emit(TimelineResult.LoadingStarted(action.feedFilter, action.isRefreshing))

    // A sorting set on the action wins; when it is null, the repository's current sorting is read
    // once with first().
    val feedSorting =
        action.feedSorting ?: interactor.timelineRepository.feedSortingFlow.first()

    val hasMoreData = interactor.loadTimelineUseCase.execute(
        feedFilter = action.feedFilter,
        feedSorting = feedSorting,
        networkEid = networkEid,
        groupEid = action.groupEid,
        userEid = action.userEid,
        loadBeforeDate = action.loadBeforeDate
    )

    // Short pause before reporting that loading has finished
    delay(200)

    emit(
        TimelineResult.LoadingFinished(
            feedFilter = action.feedFilter,
            hasMore = hasMoreData
        )
    )
}
