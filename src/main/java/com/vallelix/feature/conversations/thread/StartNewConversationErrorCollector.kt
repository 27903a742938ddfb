/*
 * Wraps a failure raised while starting a conversation into an Error result emitted on the
 * collector.
 */
package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.FlowCollector

internal class StartNewConversationErrorCollector {
    suspend operator fun invoke(collector: FlowCollector<ConversationThreadResult>, e: Throwable) {
        collector.emit(ConversationThreadResult.Error(e))
    }
}
