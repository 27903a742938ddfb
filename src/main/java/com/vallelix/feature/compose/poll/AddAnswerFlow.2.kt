package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Forwards every result of the interactor's add-answer flow to this collector, in order, before
 * returning.
 */
internal suspend fun FlowCollector<ComposeResult?>.addAnswerFlow(
    interactor: ComposePollInteractor,
    action: ComposeAction.AddAnswer
) {
    emitAll(interactor.addAnswer(action))
}
