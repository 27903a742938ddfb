/*
 * Requests the SAML bridge URL for one app in a network; Retrofit throws IllegalArgumentException
 * if either nullable path EID is null.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.SamlBridgeUrlResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface SamlService {

    @GET("networks/{network_eid}/apps/{app_eid}/saml-bridge/url")
    suspend fun getSamlBridgeUrl(
        @Path("network_eid") networkEid: String?,
        @Path("app_eid") appEid: String?
    ): SamlBridgeUrlResponse
}
