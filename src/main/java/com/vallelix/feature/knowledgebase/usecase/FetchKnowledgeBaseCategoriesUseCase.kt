/*
 * Fetches one title-sorted page of categories, either under a category or at the network's top
 * level, and stores it under that parent. The Boolean result tells the caller whether another page
 * may exist.
 */
package com.vallelix.feature.knowledgebase.usecase

import com.vallelix.api.webservice.KnowledgeBaseService
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.storage.repository.knowledgebase.KnowledgeBaseCategoryParent
import com.vallelix.storage.repository.knowledgebase.KnowledgeBaseRepository

class FetchKnowledgeBaseCategoriesUseCase(
    private val knowledgeBaseRepository: KnowledgeBaseRepository,
    private val knowledgeBaseService: KnowledgeBaseService
) {

    suspend fun execute(
        networkEid: String,
        categoryEid: String? = null,
        offset: Int = 0,
        limit: Int = KNOWLEDGE_BASE_CATEGORY_LIMIT
    ): Boolean {
        val response = knowledgeBaseService.getKnowledgeBaseCategories(
            networkEid,
            limit,
            offset,
            categoryEid,
            FetchKnowledgeBasePagesUseCase.TITLE_ASC_SORT_ORDER
        )

        // A missing embedded block becomes an empty list, so an empty first page still clears the
        // stored categories below.
        val categories = response.embedded?.knowledgeBaseCategories.orEmpty()

        val knowledgeBaseCategoryParent = if (categoryEid != null) {
            KnowledgeBaseCategoryParent.Category(categoryEid)
        } else {
            KnowledgeBaseCategoryParent.Network(networkEid)
        }

        // Only the first page replaces what is stored for this parent. Later offsets add to it.
        if (offset == 0) {
            knowledgeBaseRepository.clearCategoriesByParent(knowledgeBaseCategoryParent)
        }

        knowledgeBaseRepository.saveCategories(
            knowledgeBaseCategoryParent,
            categories.map { it.toModel() }
        )

        // A full page means more may follow. With limit 15, 15 items gives true and 14 gives
        // false.
        return categories.size >= limit
    }

    companion object {
        private const val KNOWLEDGE_BASE_CATEGORY_LIMIT = 15
    }
}
