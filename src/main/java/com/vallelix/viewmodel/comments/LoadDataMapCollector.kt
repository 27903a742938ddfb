/*
 * Converts each upstream value into one Int count for the load action.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.module.data.model.domain.CommentableModel
import kotlinx.coroutines.flow.FlowCollector

internal class LoadDataMapCollector(
    private val downstream: FlowCollector<Int>,
    private val action: CommentsListAction.LoadData,
) : FlowCollector<Any?> {
    /**
     * The cast throws on any value that is not a CommentableModel, so the upstream must already be
     * filtered.
     */
    override suspend fun emit(value: Any?) {
        (value as CommentableModel).let {
            // Within a reply thread only replies count; otherwise comments and replies together.
            downstream.emit(
                if (action.parentCommentEid.isNullOrEmpty()) {
                    // Example: numComments 4 and numReplies 3 give 7; an empty parentCommentEid
                    // counts as absent.
                    it.numComments + it.numReplies
                } else {
                    // With a parent id set, that same model gives 3.
                    it.numReplies
                },
            )
        }
    }
}
