/*
 * Declares the sealed set of knowledgebase actions implementing Action, so a when over them can be
 * exhaustive.
 */
package com.vallelix.feature.knowledgebase.common

import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel
import com.vallelix.viewmodel.rx.Action

sealed class KnowledgebaseSharedAction : Action {

    /**
     * A data object holds no payload, so it has one instance that is always equal to itself.
     */
    data object SubscribeToData : KnowledgebaseSharedAction()
    data class OnArticleClick(val articleEid: String) : KnowledgebaseSharedAction()
    data class OnShareArticleClick(val articleEid: String) : KnowledgebaseSharedAction()
    /**
     * Both category actions take a nullable model, so null is an accepted value.
     */
    data class SelectParentCategory(val category: KnowledgeBaseCategoryUIModel?) : KnowledgebaseSharedAction()
    data class NavigateToCategory(val category: KnowledgeBaseCategoryUIModel?) : KnowledgebaseSharedAction()

}
