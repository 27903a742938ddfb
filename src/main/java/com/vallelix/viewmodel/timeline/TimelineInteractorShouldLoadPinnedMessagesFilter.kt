package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters upstream through TimelineInteractorShouldLoadPinnedMessagesFilterCollector, keeping only true
 * values; non-Boolean values fail at collection.
 */
class TimelineInteractorShouldLoadPinnedMessagesFilter<T>(
    private val upstream: Flow<T>,
) : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) {
    upstream.collect(TimelineInteractorShouldLoadPinnedMessagesFilterCollector(collector))
    }
}
