/*
 * Acts as a type filter on a Flow<Any?>: a MainAction.SetUserStatus value is emitted downstream,
 * any other value or null is skipped.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector

public class MainInteractorActionProcessorSetUserStatusCollector(
  downstream: FlowCollector<MainAction.SetUserStatus>,
) : FlowCollector<Any?> {
  private val downstream: FlowCollector<MainAction.SetUserStatus>

  init {
    this.downstream = downstream
  }

  override suspend fun emit(value: Any?) {
    if (value is MainAction.SetUserStatus) {
      downstream.emit(value)
    }
  }
}
