/*
 * Collects duplicateMessage's flow for this action to its end, passing each result on to the
 * collector in order.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun MessageActionsInteractorDelegate.emitDuplicateMessage(
    collector: FlowCollector<MessageDetailResult>,
    action: MessageDetailAction.DuplicateMessage
) {
    collector.emitAll(duplicateMessage(action))
}
