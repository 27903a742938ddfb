/*
 * Wraps a recipient-loading failure in an Error result.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComposeNewsResult>.emitRecipientError(e: Throwable) {
    emit(ComposeNewsResult.Error(e))
}
