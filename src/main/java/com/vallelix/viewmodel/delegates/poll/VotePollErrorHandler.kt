/*
 * Reports a failed vote by wrapping the throwable in MessageDetailResult.Error and emitting it.
 */
package com.vallelix.viewmodel.delegates.poll

import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MessageDetailResult>.emitVotePollError(e: Throwable) {
    emit(MessageDetailResult.Error(e))
}
