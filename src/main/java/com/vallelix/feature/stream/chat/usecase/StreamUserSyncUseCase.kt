/*
 * Sends a set of profile EIDs to the chat service's sync call for one network, wrapped in a
 * SyncStreamChatUsersRequest; the call's return value is not used.
 */
package com.vallelix.feature.stream.chat.usecase

import com.vallelix.api.webservice.StreamChatService
import com.vallelix.module.data.model.api.request.SyncStreamChatUsersRequest

class StreamUserSyncUseCase(
    private val streamChatService: StreamChatService
) {

    suspend fun execute(networkId: String, profileEIDs: Set<String>) {
        streamChatService.syncUsers(
            networkId,
            SyncStreamChatUsersRequest(profileEIDs)
        )
    }
}
