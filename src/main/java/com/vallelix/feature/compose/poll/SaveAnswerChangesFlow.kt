package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Forwards every result of the interactor's save-answer-changes flow to this collector, in order,
 * before returning.
 */
internal suspend fun FlowCollector<ComposeResult?>.saveAnswerChangesFlow(
    interactor: ComposePollInteractor,
    action: ComposeAction.SaveAnswerChanges
) {
    emitAll(interactor.saveAnswerChanges(action))
}
