/*
 * Re-emits every value of the edit-comment flow into the shared collector, suspending until that
 * flow completes.
 */
package com.vallelix.feature.threads

import com.vallelix.feature.threads.CommentThreadAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun ThreadInteractor.emitEditComment(
    collector: FlowCollector<Any?>,
    comment: CommentThreadAction.EditComment
) {
    collector.emitAll(editComment(comment))
}
