/*
 * Filters a main-action stream to retry-stream-connection actions, in order; an empty upstream
 * gives an empty stream.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class RetryStreamConnectionFilter(private val upstream: Flow<MainAction>) :
    Flow<MainAction.RetryStreamConnection> {
  public override suspend fun collect(collector: FlowCollector<MainAction.RetryStreamConnection>) {
    // Exceptions thrown by the collector propagate out through upstream's collect.
    upstream.collect { if (it is MainAction.RetryStreamConnection) collector.emit(
        it) }
  }

}
