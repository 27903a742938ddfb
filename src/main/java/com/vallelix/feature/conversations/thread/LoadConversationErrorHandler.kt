/*
 * Turns a failure while loading the conversation into an Error result on the given collector,
 * without logging it.
 */
package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.FlowCollector

internal class LoadConversationErrorHandler {

    suspend operator fun invoke(
        collector: FlowCollector<ConversationThreadResult>,
        e: Throwable
    ) {
        collector.emit(ConversationThreadResult.Error(e))
    }
}
