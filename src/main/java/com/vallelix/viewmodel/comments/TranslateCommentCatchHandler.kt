/*
 * Wraps a caught throwable in CommentsListResult.Error and emits it to the supplied collector.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector

internal class TranslateCommentCatchHandler {
    suspend operator fun invoke(emit: FlowCollector<CommentsListResult>, throwable: Throwable) {
        emit.emit(CommentsListResult.Error(throwable))
    }
}
