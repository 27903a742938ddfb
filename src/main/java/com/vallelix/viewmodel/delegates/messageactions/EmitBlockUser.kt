/*
 * Forwards every result of the receiver's blockUser flow into the given collector, suspending
 * until that flow completes or throws.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun MessageActionsInteractorDelegate.emitBlockUser(
    collector: FlowCollector<MessageDetailResult>,
    action: MessageDetailAction.BlockUser
) {
    collector.emitAll(blockUser(action))
}
