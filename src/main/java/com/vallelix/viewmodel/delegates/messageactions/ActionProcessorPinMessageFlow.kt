/*
 * Hands a pin action to pinMessage and emits every value of the returned flow into the collector,
 * in order.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun MessageActionsInteractorDelegate.processPinMessageAction(
    collector: FlowCollector<MessageDetailResult>,
    message: MessageDetailAction.PinMessage
) = collector.emitAll(pinMessage(message))
