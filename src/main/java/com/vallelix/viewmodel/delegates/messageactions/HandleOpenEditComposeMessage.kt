package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Relays the edit-compose flow to the collector and suspends until it has completed.
 */
internal suspend fun <T> MessageActionsInteractorDelegate.handleOpenEditComposeMessage(
    collector: FlowCollector<T>,
    message: MessageDetailAction.OpenEditComposeMessage
) {
    collector.emitAll(openEditComposeMessage(message))
}
