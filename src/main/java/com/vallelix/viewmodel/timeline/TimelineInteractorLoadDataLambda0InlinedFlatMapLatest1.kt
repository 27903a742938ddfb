/*
 * Hands the optional and an uninvoked timeline loader to returnRestrictedOr, then forwards
 * whichever flow it returns.
 */
package com.vallelix.viewmodel.timeline

import com.gojuno.koptional.Optional
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<TimelineResult>.loadDataLambda0InlinedFlatMapLatest1(optional:
    Optional<*>, interactor: TimelineInteractor, action: TimelineAction.LoadMore) {
    // Wrapping the load defers it, so the timeline is requested only if that loader is invoked.
    val flow = TimelineInteractorLoadData111(interactor, action).let {
      interactor.returnRestrictedOr(optional, it)
    }
    emitAll(flow)
  }
