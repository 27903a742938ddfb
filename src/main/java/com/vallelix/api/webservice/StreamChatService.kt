/*
 * Fetches a chat token for one network and sends a set of users to sync for that network, both
 * under networks/{network_eid}/stream-chat/.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.request.SyncStreamChatUsersRequest
import com.vallelix.module.data.model.api.response.StreamTokenResponse
import com.vallelix.module.data.model.api.response.StreamUserSyncResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Built without an Rx call adapter (see NetworkModule), so all methods suspend.
 */
interface StreamChatService {

    /**
     * The only input is the network eid; no user id goes into the path or query.
     */
    @GET("networks/{network_eid}/stream-chat/token")
    suspend fun getToken(
        @Path("network_eid") networkEid: String,
    ): StreamTokenResponse

    /**
     * The users to sync travel in the request body, not in the URL.
     */
    @POST("networks/{network_eid}/stream-chat/sync-users")
    suspend fun syncUsers(
        @Path("network_eid") networkEid: String,
        @Body request: SyncStreamChatUsersRequest,
    ): StreamUserSyncResponse
}
