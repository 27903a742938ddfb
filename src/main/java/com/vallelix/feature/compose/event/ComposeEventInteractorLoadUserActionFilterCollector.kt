/*
 * Forwards only ComposeEventActions.LoadUser values to the wrapped collector and drops every other
 * emitted value.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector

class ComposeEventInteractorLoadUserActionFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (value is ComposeEventActions.LoadUser) {
      collector.emit(value)
    }
  }
}
