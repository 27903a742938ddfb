package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Re-emits conversation updates for the latest subscription status.
internal suspend fun FlowCollector<Any?>.emitListenForConversations(
    interactor: ConversationsListInteractor,
    value: Boolean
) {
    // The boolean goes straight to the use case; this collector only forwards what that flow
    // emits.
    emitAll(interactor.listenForConversationsUpdatesUseCase.execute(value))
}
