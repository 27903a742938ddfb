package com.vallelix.feature.event.detail

import kotlinx.coroutines.flow.FlowCollector

// Forwards only the upstream values of the filtered type.
public class EventInteractor_actionProcessor_inlined_filterIsInstance_4_2(
  private val collector: FlowCollector<EventItemAction.OnAddToCalendar>,
) : FlowCollector<Any?> {
  /**
   * A null value fails the type check, so nulls and unrelated actions are dropped without reaching
   * the downstream collector.
   */
  override suspend fun emit(`value`: Any?) {
    if (value is EventItemAction.OnAddToCalendar) collector.emit(value)
  }
}
