/*
 * Runs a paged search through the search service and stores the knowledge base articles it returns
 * under one fixed repository key. The query provider builds the embed, type, allow list and
 * pagination parameters from the item type, offset and limit. Offset zero clears earlier results
 * before saving, and the Boolean result tells whether another page may exist.
 */
package com.vallelix.feature.knowledgebase.usecase

import com.vallelix.api.webservice.SearchService
import com.vallelix.feature.search.global.usecase.GlobalSearchQueryProvider
import com.vallelix.storage.repository.knowledgebase.KnowledgeBasePagesRepository
import com.vallelix.usecase.model.SearchItemType

class KnowledgeBaseSearchUseCase(
    private val searchService: SearchService,
    private val knowledgeBasePagesRepository: KnowledgeBasePagesRepository,
    private val globalSearchQueryProvider: GlobalSearchQueryProvider,
) {
    suspend fun execute(
        networkEid: String,
        query: String,
        limit: Int = SEARCH_LIMIT,
        offset: Int = 0,
        type: SearchItemType = SearchItemType.KNOWLEDGE_BASE_ARTICLE,
    ): Boolean {
        val embed = globalSearchQueryProvider.provideEmbed(type)
        val searchType = globalSearchQueryProvider.provideType(type)
        val allowList = globalSearchQueryProvider.provideAllowList()
        // Offset and limit reach the service only through this pagination parameter.
        val paginationTypeEmbed = globalSearchQueryProvider.providePaginationTypeEmbed(type, offset, limit)

        val response = searchService.search(
            networkEid = networkEid,
            query = query,
            embed = embed,
            type = searchType,
            allowList = allowList,
            paginationTypeEmbed = paginationTypeEmbed,
        )
        val pages = response.embedded.knowledgeBaseArticles

        // Every search writes to the same key whatever its query, so a new search at offset 0
        // drops the previous one's results.
        if (offset == 0) {
            knowledgeBasePagesRepository.clearPages(SEARCHED_PAGES_REPOSITORY_KEY)
        }
        knowledgeBasePagesRepository.savePages(SEARCHED_PAGES_REPOSITORY_KEY, pages)

        // A full page means more results may follow
        return pages.size >= limit
    }

    companion object {
        const val SEARCHED_PAGES_REPOSITORY_KEY = "searched_pages"
        const val SEARCH_LIMIT = 10
    }
}
