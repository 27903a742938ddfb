/*
 * Relays each result from subscribeToPresence into the collector; the call returns only when that
 * presence flow itself completes.
 */
package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend inline fun ConversationThreadInteractor.emitSubscribeToPresence(
    collector: FlowCollector<ConversationThreadResult>,
    presence: ConversationThreadAction.SubscribeToPresence
) {
    collector.emitAll(subscribeToPresence(presence))
}
