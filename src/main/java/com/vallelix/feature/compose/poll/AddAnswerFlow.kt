/*
 * Narrows a flow of mixed partial states to its AddAnswer actions by wrapping each collector in a
 * filter, and relays an AddAnswer action's results from the interactor.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class AddAnswerFlow<PartialState : Any>(
    private val upstream: Flow<PartialState>,
) : Flow<ComposeAction.AddAnswer> {
    override suspend fun collect(collector: FlowCollector<ComposeAction.AddAnswer>) =
        upstream.collect(AddAnswerFlowCollector(collector))
}

internal suspend fun FlowCollector<ComposeResult?>.addAnswerFlow(
    interactor: ComposePollInteractor,
    action: ComposeAction.AddAnswer
) {
    // Suspends until the interactor's flow completes, passing on each of its results in order.
    emitAll(interactor.addAnswer(action))
}
