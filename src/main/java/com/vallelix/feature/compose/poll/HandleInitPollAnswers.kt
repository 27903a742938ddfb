/*
 * Hands the init-poll-answers action to the interactor and relays every result of its flow,
 * suspending until that flow completes.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<ComposeResult>.handleInitPollAnswers(
    interactor: ComposePollInteractor,
    answers: ComposeAction.InitPollAnswers
) {
    emitAll(
        interactor.initPollAnswer(answers)
    )
}
