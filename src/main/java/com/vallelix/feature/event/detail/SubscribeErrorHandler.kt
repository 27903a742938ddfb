/*
 * Wraps a thrown error in MessageDetailResult.Error and emits it to the collector.
 */
package com.vallelix.feature.event.detail

import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MessageDetailResult>.emitError(e: Throwable) {
    emit(MessageDetailResult.Error(e))
}
