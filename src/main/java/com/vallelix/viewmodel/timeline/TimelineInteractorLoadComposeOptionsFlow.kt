package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Forwards the compose options flow for the latest LoadComposeOptions action downstream.
class `TimelineInteractor$actionProcessor$$inlined$flatMapLatest$8`(private val interactor: TimelineInteractor) : suspend (FlowCollector<Any?>, TimelineAction.LoadComposeOptions) -> Unit {
  /**
   * Repeated LoadComposeOptions actions cancel the previous collection, so options emitted
   * downstream always belong to the latest request.
   */
  override suspend fun invoke(collector: FlowCollector<Any?>, options: TimelineAction.LoadComposeOptions) {
    collector.emitAll(interactor.loadComposeOptions(options))
  }
}
