/*
 * Forwards results of lockMessage for the Lock action to the collector, completing when that flow
 * completes or fails.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun MessageActionsInteractorDelegate.emitLockMessage(
    collector: FlowCollector<MessageDetailResult>,
    action: MessageDetailAction.Lock
) {
    collector.emitAll(lockMessage(action))
}
