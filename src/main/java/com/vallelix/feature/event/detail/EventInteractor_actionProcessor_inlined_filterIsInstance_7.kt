/*
 * Filters an untyped upstream flow down to EventAction values, so collectors receive a typed flow
 * without casting.
 */
package com.vallelix.feature.event.detail

import com.vallelix.viewmodel.delegates.event.EventAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class EventInteractor_actionProcessor_inlined_filterIsInstance_7(
  private val upstream: Flow<Any?>,
) : Flow<EventAction> {
  /**
   * Downstream emits run in the upstream collector's coroutine, with no buffering between them.
   */
  override suspend fun collect(collector: FlowCollector<EventAction>) {
    upstream.collect(EventInteractor_actionProcessor_inlined_filterIsInstance_7_2(collector))
  }
}
