/*
 * Retrofit calls for a network's pinned messages and for pinning or unpinning one message. All
 * three suspend, need the network eid in the path, and pinning or unpinning returns no body.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.request.PinRequest
import com.vallelix.module.data.model.api.response.PinnedMessagesResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Pinned messages of a timeline: the network timeline, or a group's when groupEid is given.
 */
interface TimelineService {

    /**
     * The embed list has the server return each pinned message with its author, recipients,
     * attachments and pinner in one answer. Retrofit leaves out the group parameter when groupEid
     * is null.
     */
    @GET("networks/{network_eid}/pinned-messages/?embed=messages,messages.author,messages.recipients,messages.attachments,messages.pinner")
    suspend fun getPinnedMessages(
        @Path("network_eid") networkEid: String,
        @Query("group") groupEid: String?,
    ): PinnedMessagesResponse

    @POST("networks/{network_eid}/pin")
    suspend fun pinMessageCo(
        @Path("network_eid") networkEid: String,
        @Body body: PinRequest,
    )

    @POST("networks/{network_eid}/unpin")
    suspend fun unpinMessageCo(
        @Path("network_eid") networkEid: String,
        @Body body: PinRequest,
    )
}
