/*
 * Narrows a flow of comment-list actions to only its HandleUrlClick actions.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HandleUrlClickFlow(private val upstream: Flow<CommentsListAction>) : Flow<CommentsListAction.HandleUrlClick> {
    /**
     * Every collection re-collects upstream through a fresh filtering collector, so collections
     * share no state.
     */
    override suspend fun collect(collector: FlowCollector<CommentsListAction.HandleUrlClick>) =
        upstream.collect(HandleUrlClickFlowCollector<CommentsListAction>(collector))
}
