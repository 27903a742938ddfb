/*
 * Emits UrlMetaFailed carrying the throwable from a failed URL metadata load.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComposeResult>.emitUrlMetaFailed(
    e: Throwable,
) {
    emit(ComposeResult.UrlMetaFailed(e))
}
