/*
 * Wraps a caught throwable in CommentsListResult.Error and emits it once to the given collector,
 * without rethrowing.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector

internal class HandleUrlClickError {
    suspend operator fun invoke(collector: FlowCollector<CommentsListResult>, e: Throwable) {
        collector.emit(
            CommentsListResult.Error(e)
        )
    }
}
