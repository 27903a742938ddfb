/*
 * Turns an untyped upstream flow into a flow of AttachmentsAction values; non-matching values and
 * nulls never reach the collector.
 */
package com.vallelix.feature.event.detail

import com.vallelix.viewmodel.delegates.attachments.AttachmentsAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class EventInteractor_actionProcessor_inlined_filterIsInstance_8(
  private val upstream: Flow<Any?>,
) : Flow<AttachmentsAction> {
  /**
   * Filtering is cold: nothing runs until collect is called.
   */
  override suspend fun collect(collector: FlowCollector<AttachmentsAction>) {
    upstream.collect(EventInteractor_actionProcessor_inlined_filterIsInstance_8_2(collector))
  }
}
