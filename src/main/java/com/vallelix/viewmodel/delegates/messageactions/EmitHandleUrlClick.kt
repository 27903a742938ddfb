/*
 * Passes the results of handleUrlClick for this action to the collector and suspends until that
 * flow ends.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun MessageActionsInteractorDelegate.emitHandleUrlClick(
    collector: FlowCollector<MessageDetailResult>,
    action: MessageDetailAction.HandleUrlClick
) {
    collector.emitAll(handleUrlClick(action))
}
