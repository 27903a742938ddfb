package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Forwards the group loading flow for the latest LoadData action downstream.
class `TimelineInteractor$actionProcessor$$inlined$flatMapLatest$4`(private val interactor: TimelineInteractor) : suspend (FlowCollector<Any?>, TimelineAction.LoadData) -> Unit {
  /**
   * emitAll suspends until the group flow completes; when a newer LoadData arrives, flatMapLatest
   * cancels this collection and no stale results are emitted.
   */
  override suspend fun invoke(collector: FlowCollector<Any?>, data: TimelineAction.LoadData) {
    collector.emitAll(interactor.loadGroup(data))
  }
}
