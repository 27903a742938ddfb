/*
 * Runs one page of a global search for a single result type and stores the outcome. executeCo
 * moves onto the injected IO dispatcher and asks GlobalSearchQueryProvider for the type, embed,
 * allow-list and pagination parameters. It then calls SearchService.search and hands the response
 * to GlobalSearchMapper. The resulting SearchModel goes to GlobalSearchAllResultsRepository, where
 * the offset decides between saving a first page and adding a later one.
 */
package com.vallelix.feature.search.global.usecase

import com.vallelix.api.webservice.SearchService
import com.vallelix.dagger.IoDispatcher
import com.vallelix.storage.repository.search.GlobalSearchAllResultsRepository
import com.vallelix.usecase.model.SearchItemType
import com.vallelix.usecase.model.SearchModel
import com.vallelix.util.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GlobalSearchForAllResultsUseCase(
    private val searchService: SearchService,
    private val searchAllResultsRepository: GlobalSearchAllResultsRepository,
    private val globalSearchQueryProvider: GlobalSearchQueryProvider,
    private val globalSearchMapper: GlobalSearchMapper,
    private val logger: Logger,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    // Returns true when a full page was received, i.e. more results may be available.
    suspend fun executeCo(
        networkEid: String,
        query: String?,
        type: SearchItemType,
        offset: Int = 0,
        count: Int = 20
    ): Boolean {
        return withContext(ioDispatcher) {
            // A null, empty or whitespace-only query makes no network call, but its empty model
            // with zero hits is still written to the repository below.
            val searchModel = if (query.isNullOrBlank()) {
                getEmptySearchModel(type)
            } else {
                val searchType = globalSearchQueryProvider.provideType(type)
                val embed = globalSearchQueryProvider.provideEmbed(type)
                val allowList = globalSearchQueryProvider.provideAllowList()
                val embedsPagination = globalSearchQueryProvider.providePaginationTypeEmbed(type, offset, count)
                val response = searchService.search(networkEid, query, embed, searchType, allowList, embedsPagination)
                // A null from the mapper is reported and replaced by an empty model, so the
                // repository write always gets a non-null model; in GlobalSearchMapper only
                // SearchItemType.UNKNOWN yields null.
                globalSearchMapper.mapToSearchModelByType(
                    type,
                    response.meta.numberOfHits,
                    response.embedded
                ) ?: run {
                    logger.report("Mapping search results failed for type: ${type.name}")
                    getEmptySearchModel(type)
                }
            }

            // Offset 0 goes to saveSearchResults, and any other offset goes to addSearchResults.
            if (offset == 0) {
                searchAllResultsRepository.saveSearchResults(type, searchModel)
            } else {
                searchAllResultsRepository.addSearchResults(type, searchModel)
            }

            // Example: count 20 with 20 mapped results gives true, and 13 results gives false. An
            // empty or fallback model has no results, so it gives false for any positive count.
            searchModel.results.size == count
        }
    }

    private fun getEmptySearchModel(itemType: SearchItemType) = SearchModel(emptyList(), 0, itemType)
}
