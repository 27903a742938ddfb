/*
 * Relays a RemoveRecipient action to the interactor, re-emitting each result of the returned flow
 * into the caller's collector.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class RemoveRecipientAction(private val interactor: ComposeEventInteractor) {
    suspend fun FlowCollector<ComposeEventResult>.emit(recipient: ComposeEventActions.RemoveRecipient) {
        emitAll(interactor.removeRecipient(recipient))
    }
}
