/*
 * Turns a flow of online flags into a Unit flow that runs each flag through
 * PresenceConnectCollector for the given presence subscription.
 */
package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PresenceConnectFlow(
    private val flow: Flow<Boolean>,
    private val interactor: ConversationThreadInteractor,
    private val action: ConversationThreadAction.SubscribeToPresence,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(PresenceConnectCollector(collector, interactor, action))
    }
}
