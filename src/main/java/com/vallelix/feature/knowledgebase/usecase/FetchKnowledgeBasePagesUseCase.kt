/*
 * Fetches one batch of published knowledge base pages from the web service, optionally for one
 * category, and stores it locally under the category or network id. Offset zero replaces what is
 * stored, later offsets append, and the Boolean result tells the caller whether to request the
 * next offset.
 */
package com.vallelix.feature.knowledgebase.usecase

import com.vallelix.api.webservice.KnowledgeBaseService
import com.vallelix.storage.repository.knowledgebase.KnowledgeBasePagesRepository

class FetchKnowledgeBasePagesUseCase(
    private val knowledgeBasePagesRepository: KnowledgeBasePagesRepository,
    private val knowledgeBaseService: KnowledgeBaseService,
) {
    suspend fun execute(
        networkEid: String,
        categoryEid: String? = null,
        offset: Int = 0,
        limit: Int,
        status: String = KNOWLEDGE_BASE_PAGE_STATUS,
        sortParams: Map<String, String>,
    ): Boolean {
        val response =
            knowledgeBaseService.getKnowledgeBasePages(
                networkEid = networkEid,
                status = status,
                limit = limit,
                offset = offset,
                categoryEid = categoryEid,
                sortParams = sortParams,
            )
        // A missing embedded section or page list becomes an empty list, so an empty response
        // still clears at offset 0 and returns false for any positive limit.
        val pages = response.embedded?.knowledgeBasePage.orEmpty()
        // Pages of a category are stored under the category, the others under the network
        val repositoryEid = categoryEid ?: networkEid

        // Calls for one key should run in offset order, since offset 0 wipes all earlier batches.
        if (offset == 0) {
            knowledgeBasePagesRepository.clearPages(repositoryEid)
        }
        knowledgeBasePagesRepository.savePages(repositoryEid, pages)

        // A full page means more pages may follow
        return pages.size >= limit
    }

    companion object {
        const val KNOWLEDGE_BASE_PAGE_STATUS = "published"
        const val KNOWLEDGE_BASE_PAGE_LIMIT_FOR_NAVIGATION = 50
        const val KNOWLEDGE_BASE_PAGE_LIMIT = 5
        val TITLE_ASC_SORT_ORDER = mapOf("sort[title]" to "ASC")
        val CREATED_AT_DESC_SORT_ORDER = mapOf("sort[createdAt]" to "DESC")
    }
}
