package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.FlowCollector

class TimelineInteractorShouldLoadPinnedMessagesFilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
  // Passes on only values that are true.
  override suspend fun emit(value: T) {
    // Values must be Boolean; anything else throws ClassCastException. False values are dropped
    // silently.
    if (value as Boolean) {
        collector.emit(value)
      }
    }
}
