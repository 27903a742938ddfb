/*
 * Emits every value from the flow that reactivatePoll builds for the action into the collector.
 */
package com.vallelix.viewmodel.delegates.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun PollInteractorDelegate.reactivatePollFlatMapLatest(collector: FlowCollector<Any>, action: PollAction.ReactivatePoll) {
    // emitAll suspends until that flow completes.
    collector.emitAll(reactivatePoll(action))
}
