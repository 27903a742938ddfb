package com.vallelix.viewmodel.comments

import com.vallelix.module.data.model.domain.CommentModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.ui.models.TranslationState

/**
 * Arguments are passed by position, so this depends on the parameter order of
 * CommentsWithTranslations; reordering that constructor would silently shift these values.
 */
internal class CommentsWithTranslationsPairCombiner {
    // Each pair fills a list and the map that follows it; translations and their states start empty.
    operator fun invoke(
        comments: Pair<List<CommentModel>, Map<String, TranslationModel>>,
        previewComments: Pair<List<CommentModel>, Map<String, TranslationModel>>
    ) = CommentsListInteractor.CommentsWithTranslations(
        comments.first,
        comments.second,
        previewComments.first,
        previewComments.second,
        emptyMap(),
        emptyMap(),
    )
}
