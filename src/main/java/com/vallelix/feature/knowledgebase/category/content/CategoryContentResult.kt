/*
 * Results that the category content view model reduces into its state: either a loaded category
 * together with its audience flag, or a failure carried as a Throwable.
 */
package com.vallelix.feature.knowledgebase.category.content

import com.vallelix.module.data.model.domain.knowledgebase.KnowledgeBaseCategoryModel
import com.vallelix.viewmodel.rx.Result

sealed class CategoryContentResult : Result {
    data class CategoryLoaded(
        val category: KnowledgeBaseCategoryModel,
        val isAudienceEnabled: Boolean,
    ) : CategoryContentResult()

    data class Error(
        val error: Throwable,
    ) : CategoryContentResult()
}
