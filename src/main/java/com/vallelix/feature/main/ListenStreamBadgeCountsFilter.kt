/*
 * Yields only listen-stream-badge-counts actions from a main-action stream; other actions are
 * skipped.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ListenStreamBadgeCountsFilter(private val upstream: Flow<MainAction>) :
    Flow<MainAction.ListenStreamBadgeCounts> {
  public override suspend fun collect(collector: FlowCollector<MainAction.ListenStreamBadgeCounts>) {
    // Cancelling the collecting coroutine also cancels this upstream collection.
    upstream.collect { if (it is MainAction.ListenStreamBadgeCounts) collector.emit(it) }
  }

}
