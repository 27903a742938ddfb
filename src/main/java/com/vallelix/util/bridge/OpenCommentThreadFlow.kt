/*
 * Turns a NavigateToCommentThread action into a single CommentThreadOpened result and emits it to
 * the given collector, suspending until that collector has handled it.
 */
package com.vallelix.util.bridge

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class OpenCommentThreadFlow {
    suspend operator fun invoke(
        collector: FlowCollector<ComposeLegacyBridgeResult>,
        action: ComposeLegacyBridgeAction
    ) {
        // A hard cast, so any other action subtype throws ClassCastException before anything is
        // emitted.
        val commentThreadAction = action as ComposeLegacyBridgeAction.NavigateToCommentThread
        val channelEid = commentThreadAction.parentEid
        val commentEid = commentThreadAction.parentCommentEid
        // For example, parentEid a with parentCommentEid b yields CommentThreadOpened(a, b).
        flowOf(ComposeLegacyBridgeResult.CommentThreadOpened(channelEid, commentEid))
            .also { collector.emitAll(it) }
    }
}
