/*
 * Pairs a stream of comments with the stored translations under the same parent. On each pair, it
 * deletes the translations of comments that were edited or deleted since they were last seen with
 * a translation. Both entry points feed the same pipeline and share one in-memory map, and the
 * pairs pass through unchanged.
 */
package com.vallelix.usecase

import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.domain.CommentModel
import com.vallelix.storage.repository.CommentsRepository
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.util.combineLatestWithPair
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.util.concurrent.ConcurrentHashMap

@Deprecated("")
class LoadCommentsWithTranslationUseCase(
    private val commentsRepository: CommentsRepository,
    private val messageTranslationRepository: MessageTranslationRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    /**
     * Maps a comment eid to the comment as last seen with a translation. It is shared by every
     * flow this instance creates.
     */
    private val translatedCommentMap = ConcurrentHashMap<String, CommentModel>()

    fun loadComments(
        parentEid: String,
        parentCommentEid: String?
    ) = execute(commentsRepository.getCommentsFlow(parentEid, parentCommentEid), parentEid)

    fun loadAllRepliesByParent(parentEid: String) =
        execute(commentsRepository.getAllRepliesByParentFlow(parentEid), parentEid)

    /**
     * The translation flow is keyed by parentEid, so the comments must come from that same parent.
     */
    private fun execute(
        commentsFlow: Flow<List<CommentModel>>,
        parentEid: String
    ) = commentsFlow.combineLatestWithPair(
        messageTranslationRepository.getTranslationsByParentEidFlow(
            parentEid
        )
    )
        .distinctUntilChanged()
        .map { (comments, translationMap) ->
            comments.forEach { comment ->
                if (translatedCommentMap.containsKey(comment.eid)) {
                    val translatedModel = translatedCommentMap[comment.eid]
                    // A stored body of "Hi" followed by a new body of "Hello" counts as an edit,
                    // and that comment's translation is removed.
                    if (translatedModel?.body != comment.body || comment.isDeleted) {
                        // The comment was edited or deleted, so drop its stored translation
                        messageTranslationRepository.remove(comment.eid)
                        translatedCommentMap.remove(comment.eid)
                    }
                }

                // The map is refreshed on every emission, so the next comparison uses the newest
                // body.
                if (translationMap.containsKey(comment.eid)) {
                    translatedCommentMap[comment.eid] = comment
                }
            }

            comments to translationMap
        }
        .flowOn(dispatcher)
}
