/*
 * Streams the interactor's newly loaded conversations into the collector passed in, emitting each
 * value in the order the interactor's flow produces it.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoadNewConversationsProcessor(
    private val interactor: ConversationsListInteractor
) {
    suspend fun invoke(
        collector: FlowCollector<Any?>,
        action: ConversationsListAction.LoadNewConversations
    ) {
        // emitAll suspends until the interactor's flow completes, so invoke returns only after
        // that flow ends. An exception from it propagates to the caller.
        collector.emitAll(interactor.loadNewConversations())
    }
}
