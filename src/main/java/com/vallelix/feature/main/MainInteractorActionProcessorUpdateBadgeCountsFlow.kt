/*
 * Provides a typed view of an untyped flow, yielding only MainAction.UpdateBadgeCounts; every
 * collect call runs a separate upstream collection through the badge-count filter collector.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MainInteractorActionProcessorUpdateBadgeCountsFlow(
  upstream: Flow<Any?>,
) : Flow<MainAction.UpdateBadgeCounts> {
  private val upstream: Flow<Any?>

  init {
    this.upstream = upstream
  }

  override suspend fun collect(collector: FlowCollector<MainAction.UpdateBadgeCounts>) {
    upstream.collect(MainInteractorActionProcessorUpdateBadgeCountsCollector(collector))
  }
}
