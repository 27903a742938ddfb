/*
 * Emits all results of changeSubscribe for the action through the collector, suspending the caller
 * until that flow completes.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun MessageActionsInteractorDelegate.emitChangeSubscribe(
    collector: FlowCollector<MessageDetailResult>,
    action: MessageDetailAction.ChangeSubscribe
) {
    collector.emitAll(changeSubscribe(action))
}
