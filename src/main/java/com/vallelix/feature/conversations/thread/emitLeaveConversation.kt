/*
 * Forwards each result of the interactor's leaveConversation flow for this action into the
 * collector, suspending until that flow completes.
 */
package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend inline fun ConversationThreadInteractor.emitLeaveConversation(
    collector: FlowCollector<ConversationThreadResult>,
    conversation: ConversationThreadAction.LeaveConversation
) {
    collector.emitAll(leaveConversation(conversation))
}
