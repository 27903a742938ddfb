/*
 * Flow adapter that, on each collection, collects upstream through a wrapping collector built from
 * the downstream collector and the isActiveProfile flag.
 */
package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimelineInteractorLoadComposeOptionsLambda1InlinedMap1(
    private val upstream: Flow<Any?>,
    private val isActiveProfile: Boolean,
) : Flow<Any> {
  override suspend fun collect(collector: FlowCollector<Any>) {
    upstream.collect(TimelineInteractorLoadComposeOptionsLambda1InlinedMap12(
        collector, isActiveProfile))
    }
}
