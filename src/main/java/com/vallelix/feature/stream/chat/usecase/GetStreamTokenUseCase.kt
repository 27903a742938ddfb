/*
 * Fetches a Stream chat token for a network ID from the chat service and maps the token and
 * expiration into a StreamTokenModel.
 */
package com.vallelix.feature.stream.chat.usecase

import com.vallelix.api.webservice.StreamChatService
import com.vallelix.module.data.model.api.response.StreamTokenResponse
import com.vallelix.module.data.model.domain.StreamTokenModel

class GetStreamTokenUseCase(
    private val streamChatService: StreamChatService
) {
    suspend fun execute(networkId: String): StreamTokenModel {
        val response = streamChatService.getToken(networkId)

        val streamTokenModel = response.data?.let { streamTokenData: StreamTokenResponse.Data ->
            StreamTokenModel(
                token = streamTokenData.token,
                expiration = streamTokenData.expiration
            )
        }
        // A response without data yields no model, so the exception is thrown instead of returning
        // null.
        return streamTokenModel ?: throw InvalidTokenResponseDataException()
    }
}
