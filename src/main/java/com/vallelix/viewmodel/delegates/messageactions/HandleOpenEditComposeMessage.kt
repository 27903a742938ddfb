/*
 * Passes an open-edit-compose action to openEditComposeMessage, then relays each result into the
 * collector, suspending until that flow completes.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun MessageActionsInteractorDelegate.handleOpenEditComposeMessage(
    collector: FlowCollector<MessageDetailResult>,
    message: MessageDetailAction.OpenEditComposeMessage
) {
    collector.emitAll(openEditComposeMessage(message))
}
