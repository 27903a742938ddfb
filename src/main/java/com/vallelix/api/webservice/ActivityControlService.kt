/*
 * Retrofit endpoints for a network's activity control: fetching the statement, fetching the
 * conditions, and recording that a user accepted the statement.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.ActivityControlResponse
import com.vallelix.module.data.model.api.response.ActivityControlStatementResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ActivityControlService {

    /**
     * Paths that start with a slash resolve from the host root and drop any path in the Retrofit
     * base URL, unlike the services here written without one. This call returns the raw Response
     * with no parsed body.
     */
    @POST("/networks/{network_eid}/users/{user_eid}/accept-activity-control")
    suspend fun acceptActivityControlStatement(
        @Path("network_eid") networkEid: String,
        @Path("user_eid") userEid: String
    ): Response<Unit>

    /**
     * The fixed query embeds only the activityControl property of the network profile, and the
     * timezone query parameter is appended to it.
     */
    @GET("/networks/{network_eid}/aggregate/?embed=networkProfile&properties[networkProfile]=activityControl")
    suspend fun getActivityControlConditions(
        @Path("network_eid") networkEid: String,
        @Query("timezone") timezone: String
    ): ActivityControlResponse

    @GET("/networks/{network_eid}/activity-control-statement/")
    suspend fun getActivityControlStatement(
        @Path("network_eid") networkEid: String
    ): ActivityControlStatementResponse
}
