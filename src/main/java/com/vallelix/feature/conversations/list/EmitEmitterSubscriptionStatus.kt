package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Re-emits the emitter subscription status for each trigger.
internal suspend fun FlowCollector<Any?>.emitEmitterSubscriptionStatus(
    interactor: ConversationsListInteractor
) {
    // Suspends for the whole life of the status flow; every status value is forwarded unchanged.
    emitAll(interactor.emitterSubscriptionStatusFlow)
}
