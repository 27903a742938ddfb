/*
 * Fetches one page of a network's highlighted categories and stores it under the Highlighted
 * parent. A page at offset 0 replaces the stored list, and later pages add to it.
 */
package com.vallelix.feature.knowledgebase.usecase

import com.vallelix.api.webservice.KnowledgeBaseService
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.storage.repository.knowledgebase.KnowledgeBaseCategoryParent
import com.vallelix.storage.repository.knowledgebase.KnowledgeBaseRepository

class FetchKnowledgeBaseHighlightedCategoriesUseCase(
    private val knowledgeBaseRepository: KnowledgeBaseRepository,
    private val knowledgeBaseService: KnowledgeBaseService
) {

    suspend fun execute(
        networkEid: String,
        offset: Int = 0,
        limit: Int = HIGHLIGHTED_CATEGORIES_LIMIT
    ): Boolean {
        val response = knowledgeBaseService.getHighlightedCategories(
            networkEid,
            limit,
            offset
        )

        // With no embedded block, the result is an empty list, so an empty first page still clears
        // the stored highlighted categories.
        val categories = response.embedded?.knowledgeBaseCategories.orEmpty()

        if (offset == 0) {
            knowledgeBaseRepository.clearCategoriesByParent(
                KnowledgeBaseCategoryParent.Highlighted
            )
        }

        knowledgeBaseRepository.saveCategories(
            KnowledgeBaseCategoryParent.Highlighted,
            knowledgeBaseCategories = categories.map { it.toModel() }
        )

        // With the default limit of 10, 10 results return true and 9 return false.
        return categories.size >= limit
    }

    companion object {
        private const val HIGHLIGHTED_CATEGORIES_LIMIT = 10
    }
}
