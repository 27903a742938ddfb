/*
 * Declares the sealed set of knowledgebase results implementing Result, covering navigation,
 * sharing and title outcomes, so a when over them can be exhaustive.
 */
package com.vallelix.feature.knowledgebase.common

import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel
import com.vallelix.viewmodel.rx.Result

sealed class KnowledgebaseSharedResult : Result {

    data class NavigateToArticle(val articleEid: String) : KnowledgebaseSharedResult()
    data class NavigateToCategory(val category: KnowledgeBaseCategoryUIModel?) : KnowledgebaseSharedResult()
    data class NavigatorParentCategorySelected(val category: KnowledgeBaseCategoryUIModel?) : KnowledgebaseSharedResult()
    data class ShareArticleUrl(val url: String) : KnowledgebaseSharedResult()
    /**
     * Carries the whole Throwable rather than only a message, so the handler receives the failure
     * itself.
     */
    data class ShareArticleError(val throwable: Throwable) : KnowledgebaseSharedResult()
    data class TitleLoaded(val title: String): KnowledgebaseSharedResult()
}
