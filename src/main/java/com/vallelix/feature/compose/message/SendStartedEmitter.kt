/*
 * Emits SendStarted to signal that sending a message has begun.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComposeResult>.emitSendStarted() {
    emit(ComposeResult.SendStarted)
}
