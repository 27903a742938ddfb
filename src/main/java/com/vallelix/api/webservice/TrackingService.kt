package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.TrackingResponse
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Consent for usage tracking. Both calls answer with the tracking info the app stores.
 */
interface TrackingService {

    @POST("networks/{network_eid}/tracking/accept")
    suspend fun acceptTrackingCo(
        @Path("network_eid") networkEid: String,
    ): TrackingResponse

    @POST("networks/{network_eid}/tracking/decline")
    suspend fun declineTrackingCo(
        @Path("network_eid") networkEid: String,
    ): TrackingResponse
}
