/*
 * Narrows a flow of comment-list actions to only its NavigateToAuthor actions, passing each on
 * unchanged.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToAuthorFlow(private val upstream: Flow<CommentsListAction>) : Flow<CommentsListAction.NavigateToAuthor> {
    /**
     * Each collect wraps the given collector anew and collects upstream once per call.
     */
    override suspend fun collect(collector: FlowCollector<CommentsListAction.NavigateToAuthor>) =
        upstream.collect(NavigateToAuthorFlowCollector<CommentsListAction>(collector))
}
