package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Forwards every result of the interactor's remove-answer flow to this collector, in order, before
 * returning.
 */
internal suspend fun FlowCollector<ComposeResult?>.removeAnswerFlow(
    interactor: ComposePollInteractor,
    action: ComposeAction.RemoveAnswer
) {
    emitAll(interactor.removeAnswer(action))
}
