package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Forwards the compose screen flow for the latest OpenComposeScreen action downstream.
class `TimelineInteractor$actionProcessor$$inlined$flatMapLatest$7`(private val interactor: TimelineInteractor) : suspend (FlowCollector<Any?>, TimelineAction.OpenComposeScreen) -> Unit {
  /**
   * A newer OpenComposeScreen action cancels this collection, so only the most recent request
   * reaches the collector downstream.
   */
  override suspend fun invoke(collector: FlowCollector<Any?>, screen: TimelineAction.OpenComposeScreen) {
    collector.emitAll(interactor.openCompose(screen))
  }
}
