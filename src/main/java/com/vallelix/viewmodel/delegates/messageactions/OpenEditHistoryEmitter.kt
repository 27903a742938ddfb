/*
 * Turns an edit-history action into a navigation result carrying the action's message eid, emitted
 * straight to the collector.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.ui.navigation.NavigateToEditHistory
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MessageDetailResult>.emitOpenEditHistory(action: MessageDetailAction.OpenEditHistory) {
    emit(MessageDetailResult.Navigation(NavigateToEditHistory(action.messageEid)))
}
