/*
 * Narrows an untyped upstream flow to NavigateToCommentThread actions by collecting it through a
 * CommentThreadActionCollector around the caller's collector.
 */
package com.vallelix.util.bridge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommentThreadActionFilter(
    private val upstream: Flow<Any?>
) : Flow<ComposeLegacyBridgeAction.NavigateToCommentThread> {

    override suspend fun collect(
        collector: FlowCollector<ComposeLegacyBridgeAction.NavigateToCommentThread>
    ) {
        // Each collect call starts a new upstream collection, so a cold upstream runs again for
        // every collector.
        upstream.collect(
            CommentThreadActionCollector(collector)
        )
    }
}
