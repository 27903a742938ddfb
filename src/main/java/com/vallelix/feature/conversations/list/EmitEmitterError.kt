package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.FlowCollector

// Turns a failure of the emitter flow into an error result.
internal suspend fun FlowCollector<ConversationsListResult>.emitEmitterError(e: Throwable) {
    // Emits the throwable as an error result, so downstream collectors see a value.
    emit(ConversationsListResult.Error(e))
}
