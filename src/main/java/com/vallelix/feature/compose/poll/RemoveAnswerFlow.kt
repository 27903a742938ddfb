/*
 * Narrows a flow of mixed partial states to its RemoveAnswer actions through a per-collection
 * filter, and relays a RemoveAnswer action's results from the interactor.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class RemoveAnswerFlow<PartialState : Any>(
    private val upstream: Flow<PartialState>,
) : Flow<ComposeAction.RemoveAnswer> {
    override suspend fun collect(collector: FlowCollector<ComposeAction.RemoveAnswer>) =
        upstream.collect(RemoveAnswerFlowCollector(collector))
}

internal suspend fun FlowCollector<ComposeResult?>.removeAnswerFlow(
    interactor: ComposePollInteractor,
    action: ComposeAction.RemoveAnswer
) {
    // Suspends until the interactor's removal flow completes, passing on each result in order.
    emitAll(interactor.removeAnswer(action))
}
