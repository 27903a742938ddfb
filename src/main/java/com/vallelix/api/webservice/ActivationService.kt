/*
 * Retrofit service for joining a network, sent as a form-encoded POST.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.JoinNetworkResponse

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface ActivationService {

    /**
     * Each map entry becomes one form field of the request body, and the network id goes into the
     * path.
     */
    @FormUrlEncoded
    @POST("networks/{network_eid}/join")
    suspend fun join(
        @Path("network_eid") networkEid: String,
        @FieldMap body: Map<String, String>
    ): JoinNetworkResponse
}
