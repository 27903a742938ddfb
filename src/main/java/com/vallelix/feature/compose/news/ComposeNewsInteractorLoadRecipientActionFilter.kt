/*
 * Filters an untyped flow down to one action type, keeping the order in which upstream emitted.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the LoadRecipient actions of the upstream flow
 */
class ComposeNewsInteractorLoadRecipientActionFilter(private val upstream: Flow<*>) : Flow<ComposeNewsAction.LoadRecipient> {
  override suspend fun collect(flowCollector: FlowCollector<ComposeNewsAction.LoadRecipient>) {
    // Each collect call collects upstream anew, so a cold source reruns per collector.
    upstream.collect(object : FlowCollector<Any?> {
      override suspend fun emit(value: Any?) {
        if (value is ComposeNewsAction.LoadRecipient) flowCollector.emit(value)
      }
    })
  }
}
