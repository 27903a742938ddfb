/*
 * Narrows an untyped flow to MainAction.FetchGroups; each collect call subscribes to the upstream
 * afresh, wrapping the given collector in the FetchGroups filter.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MainInteractorActionProcessorFetchGroupsFlow(
  upstream: Flow<Any?>,
) : Flow<MainAction.FetchGroups> {
  private val upstream: Flow<Any?>

  init {
    this.upstream = upstream
  }

  override suspend fun collect(collector: FlowCollector<MainAction.FetchGroups>) {
    upstream.collect(MainInteractorActionProcessorFetchGroupsCollector(collector))
  }
}
