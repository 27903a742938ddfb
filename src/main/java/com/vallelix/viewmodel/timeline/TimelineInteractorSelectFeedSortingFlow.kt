package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Forwards the feed sorting flow for the latest SelectFeedSorting action downstream.
class `TimelineInteractor$actionProcessor$$inlined$flatMapLatest$9`(private val interactor: TimelineInteractor) : suspend (FlowCollector<Any?>, TimelineAction.SelectFeedSorting) -> Unit {
  /**
   * Switching sorting again cancels this flow mid-emission, so downstream only sees results for
   * the most recently selected sorting.
   */
  override suspend fun invoke(collector: FlowCollector<Any?>, sorting: TimelineAction.SelectFeedSorting) {
    collector.emitAll(interactor.selectFeedSorting(sorting))
  }
}
