package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Forwards the timeline data subscription for the latest LoadData action downstream.
class `TimelineInteractor$actionProcessor$$inlined$flatMapLatest$5`(private val interactor: TimelineInteractor) : suspend (FlowCollector<Any?>, TimelineAction.LoadData) -> Unit {
  /**
   * The subscription stays collected until the next LoadData action cancels it, so only one data
   * subscription is active at a time.
   */
  override suspend fun invoke(collector: FlowCollector<Any?>, data: TimelineAction.LoadData) {
    collector.emitAll(interactor.subscribeToDataFlow(data))
  }
}
