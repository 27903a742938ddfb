/*
 * Forwards MainAction.UpdateBadgeCounts values downstream as they arrive; since emit suspends on
 * the downstream call, upstream waits until each value is handled.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector

public class MainInteractorActionProcessorUpdateBadgeCountsCollector(
  downstream: FlowCollector<MainAction.UpdateBadgeCounts>,
) : FlowCollector<Any?> {
  private val downstream: FlowCollector<MainAction.UpdateBadgeCounts>

  init {
    this.downstream = downstream
  }

  override suspend fun emit(value: Any?) {
    if (value is MainAction.UpdateBadgeCounts) {
      downstream.emit(value)
    }
  }
}
