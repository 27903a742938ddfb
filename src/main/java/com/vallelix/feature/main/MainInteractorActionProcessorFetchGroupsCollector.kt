/*
 * Filters untyped emissions: values that are MainAction.FetchGroups go to the downstream
 * collector, while null and every other value are silently dropped.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector

public class MainInteractorActionProcessorFetchGroupsCollector(
  downstream: FlowCollector<MainAction.FetchGroups>,
) : FlowCollector<Any?> {
  private val downstream: FlowCollector<MainAction.FetchGroups>

  init {
    this.downstream = downstream
  }

  override suspend fun emit(value: Any?) {
    if (value is MainAction.FetchGroups) {
      downstream.emit(value)
    }
  }
}
