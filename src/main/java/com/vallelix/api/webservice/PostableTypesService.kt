/*
 * Fetches the postable-types resource for three timeline scopes: the network, one group or one
 * user. Each path sits under the network and is parsed into PostableTypesResponse.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.PostableTypesResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface PostableTypesService {

    @GET("networks/{network_eid}/postable-types")
    suspend fun getNetworkTimelinePostableTypes(
        @Path("network_eid") networkEid: String,
    ): PostableTypesResponse

    /**
     * The group and user variants add a second path EID after the network one. All three variants
     * suspend and return the parsed body.
     */
    @GET("networks/{network_eid}/groups/{group_eid}/postable-types")
    suspend fun getGroupTimelinePostableTypes(
        @Path("network_eid") networkEid: String,
        @Path("group_eid") groupEid: String,
    ): PostableTypesResponse

    @GET("networks/{network_eid}/users/{user_eid}/postable-types")
    suspend fun getUserTimelinePostableTypes(
        @Path("network_eid") networkEid: String,
        @Path("user_eid") userEid: String,
    ): PostableTypesResponse
}
