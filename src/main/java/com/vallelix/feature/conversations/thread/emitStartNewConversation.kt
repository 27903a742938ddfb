/*
 * Forwards each result of startNewConversation for this action into the collector, suspending
 * until that flow completes, with errors propagating.
 */
package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend inline fun ConversationThreadInteractor.emitStartNewConversation(
    collector: FlowCollector<ConversationThreadResult>,
    conversation: ConversationThreadAction.StartNewConversation
) {
    collector.emitAll(startNewConversation(conversation))
}
