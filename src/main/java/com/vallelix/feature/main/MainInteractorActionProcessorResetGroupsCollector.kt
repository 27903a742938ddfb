/*
 * Forwards each MainAction.ResetGroups value to the downstream collector in arrival order and
 * ignores everything else, including null, without raising an error.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector

public class MainInteractorActionProcessorResetGroupsCollector(
  downstream: FlowCollector<MainAction.ResetGroups>,
) : FlowCollector<Any?> {
  private val downstream: FlowCollector<MainAction.ResetGroups>

  init {
    this.downstream = downstream
  }

  override suspend fun emit(value: Any?) {
    if (value is MainAction.ResetGroups) {
      downstream.emit(value)
    }
  }
}
