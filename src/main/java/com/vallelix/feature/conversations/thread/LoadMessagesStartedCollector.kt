/*
 * Emits the LoadingStarted result on the given collector, signalling that a message load has
 * begun.
 */
package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.FlowCollector

internal class LoadMessagesStartedCollector {
    suspend operator fun invoke(collector: FlowCollector<ConversationThreadResult>) {
        collector.emit(ConversationThreadResult.LoadingStarted)
    }
}
