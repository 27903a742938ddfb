/*
 * Narrows an untyped upstream flow to one action type by a runtime type check, forwarding matches
 * in upstream order.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the DeleteAttachment actions of the upstream flow
 */
class ComposeNewsInteractorDeleteAttachmentActionFilter(private val upstream: Flow<*>) : Flow<ComposeNewsAction.DeleteAttachment> {
  override suspend fun collect(flowCollector: FlowCollector<ComposeNewsAction.DeleteAttachment>) {
    upstream.collect(object : FlowCollector<Any?> {
      override suspend fun emit(value: Any?) {
        // Nulls and other actions are dropped; emit suspends until downstream takes the value.
        if (value is ComposeNewsAction.DeleteAttachment) flowCollector.emit(value)
      }
    })
  }
}
