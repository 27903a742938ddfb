package com.vallelix.feature.event.detail

import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyAction
import kotlinx.coroutines.flow.FlowCollector

// Forwards only the upstream values of the filtered type.
public class EventInteractor_actionProcessor_inlined_filterIsInstance_6_2(
  private val collector: FlowCollector<HtmlBodyAction>,
) : FlowCollector<Any?> {
  /**
   * Nulls and non-HtmlBodyAction values are skipped; emit suspends until the downstream collector
   * has handled a passing value.
   */
  override suspend fun emit(`value`: Any?) {
    if (value is HtmlBodyAction) collector.emit(value)
  }
}
