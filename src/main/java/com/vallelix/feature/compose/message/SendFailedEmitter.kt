/*
 * Emits a SendFailed result carrying the throwable that stopped sending.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComposeResult>.emitSendFailed(
    e: Throwable,
) {
    emit(ComposeResult.SendFailed(e))
}
