package com.vallelix.feature.event.detail

import com.vallelix.viewmodel.delegates.event.EventAction
import kotlinx.coroutines.flow.FlowCollector

// Forwards only the upstream values of the filtered type.
public class EventInteractor_actionProcessor_inlined_filterIsInstance_7_2(
  private val collector: FlowCollector<EventAction>,
) : FlowCollector<Any?> {
  /**
   * Values that are not EventAction, including null, are dropped; upstream exceptions and
   * cancellation still propagate unchanged.
   */
  override suspend fun emit(`value`: Any?) {
    if (value is EventAction) collector.emit(value)
  }
}
