/*
 * Loads pinned messages for the container id in the pair and forwards every result.
 */
package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<TimelineResult>.loadPinnedMessagesInlinedFlatMapLatest1(it: Pair<*,
		String>, interactor: TimelineInteractor, action: TimelineAction.LoadData) {
  // The pair's first value plays no part in this load.
  val (_, containerEid) = it
  interactor.loadPinnedMessages(action.feedFilter, containerEid, action.groupEid).let { emitAll(it) }
}
