/*
 * Relays a CreateEvent action to the interactor, re-emitting each result its flow yields into the
 * caller's collector.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class CreateEventAction(private val interactor: ComposeEventInteractor) {
    suspend fun FlowCollector<ComposeEventResult>.emit(event: ComposeEventActions.CreateEvent) {
        emitAll(interactor.createEvent(event))
    }
}
