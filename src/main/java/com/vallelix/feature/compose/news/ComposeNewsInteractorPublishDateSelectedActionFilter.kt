/*
 * Narrows an untyped flow to one action type through a runtime is-check, preserving upstream
 * order.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the PublishDateSelected actions of the upstream flow
 */
class ComposeNewsInteractorPublishDateSelectedActionFilter(private val upstream: Flow<*>) : Flow<ComposeNewsAction.PublishDateSelected> {
  override suspend fun collect(flowCollector: FlowCollector<ComposeNewsAction.PublishDateSelected>) {
    // Upstream is Flow<*>, so this collector takes Any? and type matching happens only at runtime
    // below.
    upstream.collect(object : FlowCollector<Any?> {
      override suspend fun emit(value: Any?) {
        if (value is ComposeNewsAction.PublishDateSelected) flowCollector.emit(value)
      }
    })
  }
}
