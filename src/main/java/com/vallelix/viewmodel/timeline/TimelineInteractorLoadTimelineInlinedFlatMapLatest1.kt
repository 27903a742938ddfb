/*
 * Runs a flow block built from the action, interactor and cursor, and emits all its results into
 * the collector.
 */
package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<TimelineResult>.loadTimelineInlinedFlatMapLatest1(cursor: String,
    action: TimelineAction.LoadMore, interactor: TimelineInteractor) {
  flow(TimelineInteractorLoadTimeline11(action, interactor, cursor)).let { emitAll(it) }
}
