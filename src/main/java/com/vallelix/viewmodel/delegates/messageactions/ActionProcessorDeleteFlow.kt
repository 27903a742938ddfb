/*
 * Hands a delete action to deleteMessage and emits every value of the returned flow into the
 * collector, in order.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun MessageActionsInteractorDelegate.processDeleteAction(
    collector: FlowCollector<MessageDetailResult>,
    delete: MessageDetailAction.Delete
) = collector.emitAll(deleteMessage(delete))
