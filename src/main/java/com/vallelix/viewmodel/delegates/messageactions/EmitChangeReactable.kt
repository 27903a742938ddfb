/*
 * Relays each result of changeReactable for this action to the collector, and exceptions from that
 * flow reach the caller.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun MessageActionsInteractorDelegate.emitChangeReactable(
    collector: FlowCollector<MessageDetailResult>,
    action: MessageDetailAction.ChangeReactable
) {
    collector.emitAll(changeReactable(action))
}
