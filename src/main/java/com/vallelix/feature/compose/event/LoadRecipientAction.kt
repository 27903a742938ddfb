/*
 * Relays a LoadRecipient action to the interactor and forwards each result its flow emits to the
 * receiving collector.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class LoadRecipientAction(private val interactor: ComposeEventInteractor) {
    suspend fun FlowCollector<ComposeEventResult>.emit(recipient: ComposeEventActions.LoadRecipient) {
        emitAll(interactor.loadRecipient(recipient))
    }
}
