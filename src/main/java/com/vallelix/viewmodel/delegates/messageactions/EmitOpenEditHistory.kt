/*
 * Sends each result from openEditHistory for this action into the collector, returning only once
 * that flow has finished.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun MessageActionsInteractorDelegate.emitOpenEditHistory(
    collector: FlowCollector<MessageDetailResult>,
    action: MessageDetailAction.OpenEditHistory
) {
    collector.emitAll(openEditHistory(action))
}
