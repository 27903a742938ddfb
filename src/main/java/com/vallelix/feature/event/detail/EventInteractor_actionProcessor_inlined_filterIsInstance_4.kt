/*
 * Narrows an untyped upstream flow to its EventItemAction.OnAddToCalendar values, dropping every
 * other value, null included.
 */
package com.vallelix.feature.event.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class EventInteractor_actionProcessor_inlined_filterIsInstance_4(
  private val upstream: Flow<Any?>,
) : Flow<EventItemAction.OnAddToCalendar> {
  /**
   * Each call collects upstream once, passing matching values straight to collector.
   */
  override suspend fun collect(collector: FlowCollector<EventItemAction.OnAddToCalendar>) {
    upstream.collect(EventInteractor_actionProcessor_inlined_filterIsInstance_4_2(collector))
  }
}
