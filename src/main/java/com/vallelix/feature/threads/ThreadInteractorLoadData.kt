/*
 * Starts loading a thread's message by first emitting a loading result to the collector, then
 * running the message load use case.
 */
package com.vallelix.feature.threads

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.feature.threads.CommentThreadAction
import com.vallelix.feature.threads.CommentThreadResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ThreadInteractor.loadData(
    action: CommentThreadAction.LoadData,
    collector: FlowCollector<Any?>
) {
    with(collector) {
        emit(CommentThreadResult.LoadingStarted(action.isRefreshing))
    }
    // This runs only after the loading result is emitted, and nothing it produces is passed to the
    // collector here.
    loadMessageUseCase.executeCo(getNetworkEid(), action.messageEid, MessageModel.Type.COMMENT)
}
