/*
 * Forwards the default-recipient request to the interactor, re-emitting each result its flow
 * produces, in order, until that flow ends.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<ComposeResult>.handleLoadDefaultRecipient(
    interactor: ComposePollInteractor,
    recipient: ComposeAction.LoadDefaultRecipient
) {
    emitAll(
        interactor.loadDefaultRecipient(recipient)
    )
}
