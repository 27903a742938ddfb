/*
 * Picks one action type out of an untyped flow with a runtime check, forwarding matches in
 * upstream order.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the SaveCoverImage actions of the upstream flow
 */
class ComposeNewsInteractorSaveCoverImageActionFilter(private val upstream: Flow<*>) : Flow<ComposeNewsAction.SaveCoverImage> {
  override suspend fun collect(flowCollector: FlowCollector<ComposeNewsAction.SaveCoverImage>) {
    upstream.collect(object : FlowCollector<Any?> {
      override suspend fun emit(value: Any?) {
        // Other types and nulls are skipped; completion follows upstream's completion.
        if (value is ComposeNewsAction.SaveCoverImage) flowCollector.emit(value)
      }
    })
  }
}
