/*
 * Actions are immutable requests sent to the categories screen logic; the optional category id
 * defaults to null when omitted.
 */
package com.vallelix.feature.knowledgebase.category.navigation

import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel
import com.vallelix.viewmodel.rx.Action

sealed class KnowledgeBaseCategoriesAction : Action {
    data class SetExpandedCategory(val category: KnowledgeBaseCategoryUIModel?) : KnowledgeBaseCategoriesAction()
    data class SubscribeToData(val categoryEid: String? = null) : KnowledgeBaseCategoriesAction()
    /**
     * The offset has no default, so every fetch must say where paging starts.
     */
    data class FetchKnowledgeBaseCategories(val categoryEid: String? = null, val offset: Int) : KnowledgeBaseCategoriesAction()
}
