/*
 * Exposes an untyped flow as a flow of MainAction.Init: collecting it collects the upstream
 * through the Init filtering collector, once per collect call.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MainInteractorActionProcessorInitFlow(
  upstream: Flow<Any?>,
) : Flow<MainAction.Init> {
  private val upstream: Flow<Any?>

  init {
    this.upstream = upstream
  }

  override suspend fun collect(collector: FlowCollector<MainAction.Init>) {
    upstream.collect(MainInteractorActionProcessorInitCollector(collector))
  }
}
