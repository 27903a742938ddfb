/*
 * Forwards an unpin action to unPinMessage and emits all its results into the collector, returning
 * once that flow completes.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun MessageActionsInteractorDelegate.handleUnpinMessage(
    collector: FlowCollector<MessageDetailResult>,
    message: MessageDetailAction.UnpinMessage
) {
    collector.emitAll(unPinMessage(message))
}
