/*
 * Narrows an untyped upstream flow to values that are MessageDetailAction or any subtype of it;
 * other values and nulls are silently dropped.
 */
package com.vallelix.feature.event.detail

import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class EventInteractor_actionProcessor_inlined_filterIsInstance_5(
  private val upstream: Flow<Any?>,
) : Flow<MessageDetailAction> {
  /**
   * Suspends until upstream completes or fails.
   */
  override suspend fun collect(collector: FlowCollector<MessageDetailAction>) {
    upstream.collect(EventInteractor_actionProcessor_inlined_filterIsInstance_5_2(collector))
  }
}
