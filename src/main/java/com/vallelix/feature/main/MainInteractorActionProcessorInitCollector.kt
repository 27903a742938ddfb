/*
 * Passes only MainAction.Init values on to the downstream collector; the type check also rejects
 * null, so other emissions vanish.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector

public class MainInteractorActionProcessorInitCollector(
  downstream: FlowCollector<MainAction.Init>,
) : FlowCollector<Any?> {
  private val downstream: FlowCollector<MainAction.Init>

  init {
    this.downstream = downstream
  }

  override suspend fun emit(value: Any?) {
    if (value is MainAction.Init) {
      downstream.emit(value)
    }
  }
}
