/*
 * Packs comments, preview comments, translations and translation states into one
 * CommentsWithTranslations value without changing any of them.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.module.data.model.domain.CommentModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.ui.models.TranslationState

internal class CommentsWithTranslationsCombiner {
    /**
     * Both lists share a type, so swapping the arguments still compiles. previewComments is stored
     * in the replies field, so callers must keep the argument order.
     */
    operator fun invoke(
        comments: List<CommentModel>,
        previewComments: List<CommentModel>,
        commentTranslations: Map<String, TranslationModel>,
        commentsTranslationsState: Map<String, TranslationState>
    ) = CommentsListInteractor.CommentsWithTranslations(
        comments = comments,
        replies = previewComments,
        translations = commentTranslations,
        translationStates = commentsTranslationsState,
    )

}
