/*
 * Forwards only values of one action type from an untyped flow, in the order upstream emitted
 * them.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the OpenRecipientList actions of the upstream flow
 */
class ComposeNewsInteractorOpenRecipientListActionFilter(private val upstream: Flow<*>) : Flow<ComposeNewsAction.OpenRecipientList> {
  override suspend fun collect(flowCollector: FlowCollector<ComposeNewsAction.OpenRecipientList>) {
    upstream.collect(object : FlowCollector<Any?> {
      // Runs inline within upstream's emission, so an exception thrown downstream propagates out
      // through upstream.collect.
      override suspend fun emit(value: Any?) {
        if (value is ComposeNewsAction.OpenRecipientList) flowCollector.emit(value)
      }
    })
  }
}
