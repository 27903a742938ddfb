/*
 * Turns a failed comment deletion into one CommentsListResult.Error emitted to the collector.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteCommentErrorHandler {
    suspend operator fun FlowCollector<CommentsListResult>.invoke(error: Throwable) {
        emit(CommentsListResult.Error(error))
    }
}
