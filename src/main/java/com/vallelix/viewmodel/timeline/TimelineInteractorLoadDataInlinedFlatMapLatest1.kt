/*
 * Picks the flow for a (permission, container id) pair and forwards all of its results to the
 * collector.
 */
package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

internal suspend fun FlowCollector<TimelineResult>.loadDataInlinedFlatMapLatest1(it: Pair<Boolean,
		String>, interactor: TimelineInteractor, action: TimelineAction.LoadMore) {
  val (hasPermission, containerEid) = it
  val flow: Flow<TimelineResult> = if (!hasPermission) {
    // Without permission, one inaccessible-group restriction is emitted and no timeline load is
    // started.
    flowOf(TimelineResult.TimelineRestricted(TimelineRestriction.InaccessibleGroup))
  } else {
    // The user's own timeline may be restricted; other containers load directly.
    if (action.userEid == interactor.getContainerEid(action.feedFilter, action.userEid, action.groupEid,
            containerEid)) {
      // transformLatest drops the pending load when the restriction check emits again, so only the
      // newest check's outcome flows.
      interactor.checkForRestrictedTimeline(action.userEid)
          .transformLatest {
          loadDataLambda0InlinedFlatMapLatest1(it, interactor, action)
        }
    } else {
      interactor.loadTimeline(action)
    }
  }
  emitAll(flow)
}
