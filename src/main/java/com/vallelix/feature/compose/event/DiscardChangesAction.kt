/*
 * Relays a DiscardChanges action to the interactor and forwards every result of its flow, in
 * order, to the receiving collector.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class DiscardChangesAction(private val interactor: ComposeEventInteractor) {
    suspend fun FlowCollector<ComposeEventResult>.emit(changes: ComposeEventActions.DiscardChanges) {
        emitAll(interactor.discardChanges(changes))
    }
}
