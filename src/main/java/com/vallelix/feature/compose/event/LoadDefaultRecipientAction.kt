/*
 * Relays a LoadDefaultRecipient action to the interactor; emit is a FlowCollector extension, so a
 * call needs both this action and a collector in scope.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class LoadDefaultRecipientAction(private val interactor: ComposeEventInteractor) {
    suspend fun FlowCollector<ComposeEventResult>.emit(recipient: ComposeEventActions.LoadDefaultRecipient) {
        emitAll(interactor.loadDefaultRecipient(recipient))
    }
}
