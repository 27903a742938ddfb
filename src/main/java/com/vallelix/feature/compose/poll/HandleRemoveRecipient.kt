/*
 * Delegates recipient removal to the interactor and pipes each emitted result into this collector
 * until its flow finishes.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<ComposeResult>.handleRemoveRecipient(
    interactor: ComposePollInteractor,
    recipient: ComposeAction.RemoveRecipient
) {
    emitAll(
        interactor.removeRecipient(recipient)
    )
}
