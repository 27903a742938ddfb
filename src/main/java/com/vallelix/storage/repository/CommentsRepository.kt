/*
 * Re-queries comments from the database handler on every global update signal and converts them to
 * domain models on the injected dispatcher. Identical row lists that repeat are dropped before
 * conversion, so the mapping runs only when the rows change.
 */
package com.vallelix.storage.repository

import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.domain.CommentModel
import com.vallelix.storage.IDBHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class CommentsRepository(
    private val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    fun getCommentsFlow(parentEid: String, parentCommentEid: String?): Flow<List<CommentModel>> = dbUpdateTrigger
        .getUpdateTriggerFlow(DBUpdateTriggerIndex.Global)
        .map {
            // A non-null parentCommentEid narrows the query to that comment's thread, and
            // whichever branch runs, its rows are then reversed.
            if (parentCommentEid != null) {
                dbHandler.getCommentsByParentComment(parentEid, parentCommentEid)
            } else {
                dbHandler.getCommentsByParent(parentEid)
            }.reversed()
        }
        .distinctUntilChanged()
        .map { rows -> rows.map { CommentModel.fromLegacyMessage(it) } }
        .flowOn(dispatcher)

    fun getAllRepliesByParentFlow(parentEid: String): Flow<List<CommentModel>> = dbUpdateTrigger
        .getUpdateTriggerFlow(DBUpdateTriggerIndex.Global)
        .map {
            // Unlike getCommentsFlow, these rows are not reversed, so they keep the handler's
            // order.
            dbHandler.getRepliesToCommentByParent(parentEid)
        }
        .distinctUntilChanged()
        .map { rows -> rows.map { CommentModel.fromLegacyMessage(it) } }
        .flowOn(dispatcher)
}
