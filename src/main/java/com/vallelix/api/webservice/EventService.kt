/*
 * Retrofit endpoints that create and edit events, which are sent as messages of a network.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.request.EventRequest
import com.vallelix.module.data.model.api.response.ApiResponse

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface EventService {

    @POST("networks/{network_eid}/messages/")
    suspend fun createEvent(
        @Path("network_eid") networkEid: String,
        @Body message: EventRequest
    ): ApiResponse

    /**
     * Editing POSTs the full EventRequest to the message's own URL, while creating POSTs it to the
     * messages collection. Both parse the reply as an ApiResponse.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/")
    suspend fun editEvent(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
        @Body message: EventRequest
    ): ApiResponse
}
