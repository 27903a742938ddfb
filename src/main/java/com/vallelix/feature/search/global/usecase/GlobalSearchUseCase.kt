/*
 * Runs a global search for one network and stores what it finds. execute skips the network call
 * for a null or blank query; otherwise getGlobalSearchModels requests results once from the search
 * service, using embed and type values that depend on the stream chat toggle. It then builds one
 * model per SearchItemType from the single response and passes the list to the repository.
 */
package com.vallelix.feature.search.global.usecase

import com.vallelix.api.webservice.SearchService
import com.vallelix.module.data.model.api.response.SearchResponse
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.search.GlobalSearchRepository
import com.vallelix.usecase.model.SearchItemType
import com.vallelix.usecase.model.SearchModel
import com.vallelix.util.Logger

/**
 * Searches with the given query across all search item types
 * and saves the results in the search repository
 */
class GlobalSearchUseCase(
    private val searchService: SearchService,
    private val searchRepository: GlobalSearchRepository,
    private val searchQueryProvider: GlobalSearchQueryProvider,
    private val globalSearchMapper: GlobalSearchMapper,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo,
    private val logger: Logger,
) {
    suspend fun execute(
        networkEid: String,
        query: String?,
        numberOfItemsPerCategory: Int,
    ) {
        // A blank query saves an empty result list
        val globalSearchResults = query.takeUnless { it.isNullOrBlank() }?.let {
            getGlobalSearchModels(networkEid, it, numberOfItemsPerCategory)
        } ?: emptyList()

        searchRepository.saveSearchModels(globalSearchResults)
    }

    private suspend fun getGlobalSearchModels(
        selectedNetworkEid: String,
        searchQuery: String,
        amountOfItemsPerType: Int,
    ): List<SearchModel> {
        // The toggle is read once, so the embed and type values sent in the request are chosen
        // from the same setting.
        val streamChatEnabled =
            featureToggleRepositoryCo.combinedTogglesBlocking.isStreamChatEnabled

        val searchResponse = searchService.search(
            networkEid = selectedNetworkEid,
            query = searchQuery,
            embed = searchQueryProvider.provideEmbed(streamChatEnabled),
            type = searchQueryProvider.provideType(streamChatEnabled),
            allowList = searchQueryProvider.provideAllowList(),
            globalParams = mapOf("limit" to amountOfItemsPerType)
        )

        return SearchItemType.entries
            .mapNotNull {
                // Each type is mapped separately, so one type with bad data drops only that type.
                // With three types and one failure, at most two models remain.
                try {
                    globalSearchMapper.mapToSearchModelByType(
                        type = it,
                        numberOfHits = searchResponse.meta.numberOfHits,
                        embedded = searchResponse.embedded
                    )
                } catch (e: Exception) {
                    logger.logBreadcrumbs("Failed to parse search results for type: $it")
                    logger.report(
                        "Omitted some search results due to unexpected/missing data in the response",
                        e
                    )
                    // Returning null lets mapNotNull drop the failed type instead of ending the
                    // search.
                    null
                }
            }
            .filter { it.numberOfHits > 0 }
    }
}
