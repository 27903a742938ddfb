/*
 * Handles a failure in the conversation update stream by logging it under the interactor's tag,
 * then emitting it downstream as an Error result.
 */
package com.vallelix.feature.conversations.thread

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationUpdateErrorHandler {

    suspend operator fun invoke(
        collector: FlowCollector<ConversationThreadResult>,
        e: Throwable
    ) {
        Log.e(ConversationThreadInteractor.TAG, e.toString())
        collector.emit(ConversationThreadResult.Error(e))
    }
}
