/*
 * Delegates recipient loading to the interactor; results from its flow pass straight through to
 * this collector in emission order.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<ComposeResult>.handleLoadRecipient(
    interactor: ComposePollInteractor,
    recipient: ComposeAction.LoadRecipient
) {
    emitAll(
        interactor.loadRecipient(recipient)
    )
}
