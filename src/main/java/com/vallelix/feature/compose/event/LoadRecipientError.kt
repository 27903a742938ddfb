/*
 * Emits the given throwable to the collector as an Error result.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComposeEventResult>.loadRecipientError(
    e: Throwable
) {
    emit(ComposeEventResult.Error(e))
}
