/*
 * Narrows main actions to stream-chat navigation requests, forwarding each match in upstream order
 * and skipping the rest.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class HandleStreamChatNavigationFilter(private val upstream: Flow<MainAction>) :
    Flow<MainAction.HandleStreamChatNavigation> {
  public override suspend fun collect(collector: FlowCollector<MainAction.HandleStreamChatNavigation>) {
    // The type check smart-casts the action to the narrower type.
    upstream.collect { if (it is MainAction.HandleStreamChatNavigation) collector.emit(it) }
  }

}
