package com.vallelix.feature.event.detail

import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction
import kotlinx.coroutines.flow.FlowCollector

// Forwards only the upstream values of the filtered type.
public class EventInteractor_actionProcessor_inlined_filterIsInstance_5_2(
  private val collector: FlowCollector<MessageDetailAction>,
) : FlowCollector<Any?> {
  /**
   * Subtypes of MessageDetailAction also pass the is check; nulls and other action types are
   * silently skipped here.
   */
  override suspend fun emit(`value`: Any?) {
    if (value is MessageDetailAction) collector.emit(value)
  }
}
