/*
 * Exposes comment flows from the repository with a side effect. Each list the repository emits
 * goes to the auto-translation use case before the collector receives it.
 */
package com.vallelix.usecase

import com.vallelix.module.data.model.domain.CommentModel
import com.vallelix.storage.repository.CommentsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class GetCommentsFlowUseCase(
    private val commentsRepository: CommentsRepository,
    private val saveMessageAutoTranslationUseCase: SaveMessageAutoTranslationUseCase
) {

        /**
         * parentCommentEid may be null and is passed to the repository unchanged.
         */
        fun getCommentsFlow(parentEid: String, parentCommentEid: String?): Flow<List<CommentModel>> {
            return commentsRepository.getCommentsFlow(parentEid, parentCommentEid).onEach { models ->
                models.let {
                    // This runs on every emission, so a re-emitted list is passed again, and
                    // delivery waits until executeModels returns.
                    saveMessageAutoTranslationUseCase.executeModels(models)
                }
            }
        }

        /**
         * Same pattern for all replies under a parent, with no parent comment filter.
         */
        fun getAllRepliesByParentFlow(parentEid: String): Flow<List<CommentModel>> {
            return commentsRepository.getAllRepliesByParentFlow(parentEid).onEach { models ->
                models.let {
                    saveMessageAutoTranslationUseCase.executeModels(models)
                }
            }
        }
    }
