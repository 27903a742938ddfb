/*
 * Forwards a block-message action to the delegate's blockMessage and relays every result it emits
 * into the caller's collector.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun MessageActionsInteractorDelegate.handleBlockMessage(
    collector: FlowCollector<MessageDetailResult>,
    message: MessageDetailAction.BlockMessage
) {
    collector.emitAll(blockMessage(message))
}
