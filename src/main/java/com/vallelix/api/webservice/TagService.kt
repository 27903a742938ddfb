/*
 * Pages through a network's tags.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.TagCollectionResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TagService {

    /**
     * The fixed "embed=tags" query in the path is sent together with the limit and offset queries.
     */
    @GET("networks/{network_eid}/tags/?embed=tags")
    suspend fun getTags(
        @Path("network_eid") networkEid: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): TagCollectionResponse
}
