/*
 * Emits every value from the flow that endPoll builds for the action into the collector.
 */
package com.vallelix.viewmodel.delegates.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun PollInteractorDelegate.endPollFlatMapLatest(collector: FlowCollector<Any>, action: PollAction.EndPoll) {
    // emitAll suspends until that flow completes.
    collector.emitAll(endPoll(action))
}
