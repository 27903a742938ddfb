/*
 * Relays an EditEvent action to the interactor, re-emitting the results of the interactor's flow
 * into the caller's collector.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class EditEventAction(private val interactor: ComposeEventInteractor) {
    suspend fun FlowCollector<ComposeEventResult>.emit(event: ComposeEventActions.EditEvent) {
        emitAll(interactor.editEvent(event))
    }
}
