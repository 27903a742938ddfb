/*
 * A Retrofit endpoint that fetches one app of a network by its id.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.ApplicationResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface AppsService {

    @GET("networks/{network_eid}/apps/{app_eid}/")
    suspend fun getApp(
        @Path("network_eid") networkEid: String,
        @Path("app_eid") appEid: String
    ): ApplicationResponse
}
