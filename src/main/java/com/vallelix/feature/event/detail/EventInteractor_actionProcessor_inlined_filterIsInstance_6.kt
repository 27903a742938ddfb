/*
 * Exposes only the HtmlBodyAction values of an untyped upstream flow, keeping their order and
 * skipping everything else, including null.
 */
package com.vallelix.feature.event.detail

import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class EventInteractor_actionProcessor_inlined_filterIsInstance_6(
  private val upstream: Flow<Any?>,
) : Flow<HtmlBodyAction> {
  override suspend fun collect(collector: FlowCollector<HtmlBodyAction>) {
    // Upstream exceptions propagate unchanged to the caller.
    upstream.collect(EventInteractor_actionProcessor_inlined_filterIsInstance_6_2(collector))
  }
}
