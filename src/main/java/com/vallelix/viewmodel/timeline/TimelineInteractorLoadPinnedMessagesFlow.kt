package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Forwards the pinned messages flow for the latest LoadData action downstream.
class `TimelineInteractor$actionProcessor$$inlined$flatMapLatest$6`(private val interactor: TimelineInteractor) : suspend (FlowCollector<Any?>, TimelineAction.LoadData) -> Unit {
  /**
   * Pinned messages from an earlier LoadData are dropped once a newer LoadData restarts this
   * collection through flatMapLatest.
   */
  override suspend fun invoke(collector: FlowCollector<Any?>, data: TimelineAction.LoadData) {
    collector.emitAll(interactor.loadPinnedMessages(data))
  }
}
