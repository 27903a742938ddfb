package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.SearchResponse
import com.vallelix.module.data.model.api.response.SuggestionsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Global search and search suggestions. The allow list and the pagination maps are sent as
 * query parameters under their own keys ("properties[...]", "offset[...]", "limit[...]").
 */
interface SearchService {

    @GET("networks/{network_eid}/search/")
    suspend fun search(
        @Path("network_eid") networkEid: String,
        @Query("q") query: String,
        @Query("embed") embed: String,
        @Query("type") type: String,
        @QueryMap allowList: Map<String, String>,
        @QueryMap paginationTypeEmbed: Map<String, Int> = emptyMap(),
        @QueryMap globalParams: Map<String, Int> = emptyMap(),
    ): SearchResponse

    @GET("networks/{network_eid}/search/suggestions/")
    suspend fun getSuggestions(
        @Path("network_eid") networkEid: String,
        @Query("q") query: String,
        @Query("include") include: String,
    ): SuggestionsResponse
}
