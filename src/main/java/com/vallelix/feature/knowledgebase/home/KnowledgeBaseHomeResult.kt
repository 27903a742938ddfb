/*
 * Lists the outcomes that home loading reports as Result values: a start signal, separate finish
 * markers and payloads for the home model and for highlighted categories, and an error wrapping a
 * Throwable.
 */
package com.vallelix.feature.knowledgebase.home

import com.vallelix.module.data.model.domain.knowledgebase.KnowledgeBaseCategoryModel
import com.vallelix.module.data.model.domain.knowledgebase.KnowledgeBaseHomeModel
import com.vallelix.viewmodel.rx.Result

internal sealed class KnowledgeBaseHomeResult : Result {
    data object InitLoadingStarted : KnowledgeBaseHomeResult()

    data object HomeLoadingFinished : KnowledgeBaseHomeResult()

    /**
     * A null model is carried as a normal payload, separate from Error.
     */
    data class HomeLoaded(
        val knowledgeBaseHomeModel: KnowledgeBaseHomeModel?
    ) : KnowledgeBaseHomeResult()

    data object HighlightedCategoriesLoadingFinished : KnowledgeBaseHomeResult()

    data class HighlightedCategoriesLoaded(
        val categories: List<KnowledgeBaseCategoryModel>
    ) : KnowledgeBaseHomeResult()

    data class Error(val error: Throwable) : KnowledgeBaseHomeResult()
}
