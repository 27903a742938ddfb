package com.vallelix.feature.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards ListenStreamBadgeCounts actions unchanged and in order; an empty upstream completes
 * without emitting, and other action types are ignored.
 */
public class ListenStreamBadgeCountsFilter(private val upstream: Flow<MainAction>) :
    Flow<com.vallelix.feature.main.MainAction.ListenStreamBadgeCounts> {
  public override suspend fun collect(collector: FlowCollector<com.vallelix.feature.main.MainAction.ListenStreamBadgeCounts>) {
    upstream.collect { if (it is com.vallelix.feature.main.MainAction.ListenStreamBadgeCounts) collector.emit(it) }
  }

}
