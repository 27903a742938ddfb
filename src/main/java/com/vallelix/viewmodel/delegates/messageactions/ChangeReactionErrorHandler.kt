/*
 * Wraps a reaction-change failure in MessageDetailResult.Error and emits it on this collector.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MessageDetailResult>.handleChangeReactionError(e: Throwable) =
    emit(MessageDetailResult.Error(e))
