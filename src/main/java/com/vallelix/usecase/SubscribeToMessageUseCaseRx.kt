/*
 * Subscribes to or unsubscribes from a message on the server, waiting for the Retrofit call inside
 * the coroutine. Only after a 2xx response does it update the subscription flag on the locally
 * stored copy of the message.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.VallelixService
import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.storage.IDBHandler
import retrofit2.HttpException
import retrofit2.awaitResponse

class SubscribeToMessageUseCaseRx(
    private val vallelixService: VallelixService,
    private val vallelixServiceCo: VallelixServiceCo,
    private val dbHandler: IDBHandler,
) {
    /** Turns notifications for the message on or off, then stores the new flag locally. */
    suspend fun executeCo(networkEid: String, messageEid: String, isSubscribe: Boolean) {
        // The flag selects the endpoint; both branches yield a Call that has not yet been sent.
        val call = if (isSubscribe) {
            vallelixService.subscribeToMessage(networkEid, messageEid)
        } else {
            vallelixService.unsubscribeFromMessage(networkEid, messageEid)
        }
        // Suspends until the response arrives and throws on a network failure.
        val response = call.awaitResponse()
        // Stops here on a non-2xx response, so the local flag never disagrees with a refused
        // request.
        if (!response.isSuccessful) throw HttpException(response)
        // A message that is not stored locally is left alone. Missing metadata is replaced by a
        // new default object so the flag can be set.
        dbHandler.getMessage(messageEid)?.let { message ->
            val metadata = message.endUserMetadata ?: MessageResponse.EndUserMetadata()
            metadata.isSubscribed = isSubscribe
            // Needed when the metadata object was newly created above.
            message.endUserMetadata = metadata
            dbHandler.addMessage(message)
        }
    }
}
