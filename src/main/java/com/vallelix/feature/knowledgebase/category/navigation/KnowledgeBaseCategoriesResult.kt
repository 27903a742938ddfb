/*
 * Results are the outcomes the categories screen logic reports: loading progress, loaded data,
 * failures and expansion changes. Because the class is sealed, a when expression over it can be
 * exhaustive.
 */
package com.vallelix.feature.knowledgebase.category.navigation

import com.vallelix.module.data.model.domain.knowledgebase.KnowledgeBaseCategoryModel
import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel
import com.vallelix.viewmodel.rx.Result

sealed class KnowledgeBaseCategoriesResult : Result {
    data class LoadingStarted(val isLoading: Boolean) : KnowledgeBaseCategoriesResult()
    /**
     * Carries domain models, while the expansion result carries a UI model.
     */
    data class KnowledgeBaseCategoriesLoaded(val categories: List<KnowledgeBaseCategoryModel>) : KnowledgeBaseCategoriesResult()
    data class LoadingFinished(val hasMore: Boolean) : KnowledgeBaseCategoriesResult()
    data class Error(val error: Throwable) : KnowledgeBaseCategoriesResult()
    data class OnExpandedCategoryChanged(val category: KnowledgeBaseCategoryUIModel?) : KnowledgeBaseCategoriesResult()
}
