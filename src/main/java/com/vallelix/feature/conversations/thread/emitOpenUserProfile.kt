/*
 * Pipes each result from openUserProfile for the given action into the collector, returning only
 * after that flow completes.
 */
package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend inline fun ConversationThreadInteractor.emitOpenUserProfile(
    collector: FlowCollector<ConversationThreadResult>,
    profile: ConversationThreadAction.OpenUserProfile
) {
    collector.emitAll(openUserProfile(profile))
}
