/*
 * Forwards each result of the interactor's openConversationSettings flow into the collector,
 * suspending here until that flow completes or fails.
 */
package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend inline fun ConversationThreadInteractor.emitOpenConversationSettings(
    collector: FlowCollector<ConversationThreadResult>,
    settings: ConversationThreadAction.OpenConversationSettings
) {
    collector.emitAll(openConversationSettings())
}
