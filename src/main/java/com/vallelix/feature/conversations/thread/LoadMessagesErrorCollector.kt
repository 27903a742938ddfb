/*
 * Turns a failure raised while loading messages into an Error result emitted on the given
 * collector.
 */
package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.FlowCollector

internal class LoadMessagesErrorCollector {
    suspend operator fun invoke(collector: FlowCollector<ConversationThreadResult>, throwable: Throwable) {
        collector.emit(ConversationThreadResult.Error(throwable))
    }
}
