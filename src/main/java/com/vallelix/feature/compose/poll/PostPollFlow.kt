/*
 * Lets a result collector re-emit every result of the interactor's postPoll flow for a PostPoll
 * action.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<ComposeResult?>.postPollFlow(
    interactor: ComposePollInteractor,
    action: ComposeAction.PostPoll
) {
    emitAll(interactor.postPoll(action))
}
