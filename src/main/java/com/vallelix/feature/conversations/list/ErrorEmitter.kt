/*
 * Wraps a thrown error in an Error result and emits it to the given collector.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorEmitter {

    suspend fun invoke(collector: FlowCollector<ConversationsListResult>, error: Throwable) {
        collector.emit(ConversationsListResult.Error(error))
    }

}
