/*
 * Wraps the given Throwable in MessageDetailResult.Error and emits it as one value to the
 * collector.
 */
package com.vallelix.viewmodel.delegates.poll

import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun endPollErrorCollector(collector: FlowCollector<MessageDetailResult>, error: Throwable) {
    collector.emit(MessageDetailResult.Error(error))
}
