package com.vallelix.feature.event.detail

import com.vallelix.viewmodel.delegates.attachments.AttachmentsAction
import kotlinx.coroutines.flow.FlowCollector

// Forwards only the upstream values of the filtered type.
public class EventInteractor_actionProcessor_inlined_filterIsInstance_8_2(
  private val collector: FlowCollector<AttachmentsAction>,
) : FlowCollector<Any?> {
  /**
   * Nulls and non-AttachmentsAction values are skipped; a downstream emit failure propagates back
   * through the upstream collect.
   */
  override suspend fun emit(`value`: Any?) {
    if (value is AttachmentsAction) collector.emit(value)
  }
}
