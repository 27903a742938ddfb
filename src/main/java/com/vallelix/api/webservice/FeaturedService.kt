/*
 * Retrofit endpoints that load spotlight content for a whole network or for one group within it.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.FeaturedResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface FeaturedService {

    /**
     * An error answer throws ApiError, like the other services.
     */
    @GET("networks/{network_eid}/spotlight/")
    suspend fun getForNetwork(
        @Path("network_eid") networkEid: String
    ): Response<FeaturedResponse>

    /**
     * The group variant nests the same spotlight resource under one group of the network and
     * returns the same wrapped FeaturedResponse.
     */
    @GET("networks/{network_eid}/groups/{group_eid}/spotlight/")
    suspend fun getForGroup(
        @Path("network_eid") networkEid: String,
        @Path("group_eid") groupEid: String
    ): Response<FeaturedResponse>
}
