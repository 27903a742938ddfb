/*
 * Turns a failed LoadMore into one LoadingFailed result tagged with the action's feed filter.
 */
package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TimelineResult>.emitLoadTimelineFailure(action: TimelineAction.LoadMore, e: Throwable) {
    emit(
        TimelineResult.LoadingFailed(
            feedFilter = action.feedFilter,
            throwable = e
        )
    )
}
