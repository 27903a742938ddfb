/*
 * Passes each value of the flow from the interactor's subscribeToEvent for the action on to the
 * collector.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SubscribeToEventHandler(
    private val interactor: ComposeEventInteractor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        action: Any?,
    ) {
        // The cast throws unless action is a SubscribeToEvent, and emitAll suspends until the
        // returned flow completes.
        interactor.subscribeToEvent(action as ComposeEventActions.SubscribeToEvent).let { collector.emitAll(it) }
    }
}
