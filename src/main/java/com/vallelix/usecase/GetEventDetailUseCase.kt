/*
 * Loads an event's details through the message repository and reports them to a Callback.
 * onSuccess carries the origin of each result; the callbacks in this package act only on
 * FROM_SERVICE results and ignore others.
 */
package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.storage.repository.CacheOptions
import com.vallelix.storage.repository.message.MessageRepository

class GetEventDetailUseCase(
    private val repository: MessageRepository
) {
    interface Callback {
        fun onSuccess(event: MessageResponse, origin: MessageRepository.ResultOrigin)
        fun onError(throwable: Throwable)
    }

    /** The audience embed is sized by the number of recipients. */
    fun getEventDetail(networkEid: String, eventEid: String, numRecipients: Int, options: CacheOptions, callback: Callback) {
        // The lambdas only forward to the callback, so the repository's results reach it in the
        // same order and number.
        repository.getMessageDetails(
            networkEid,
            eventEid,
            numRecipients,
            MessageRepository.MessageEmbedFlag.EVENT,
            options,
            { message, origin -> callback.onSuccess(message, origin) },
            { callback.onError(it) }
        )
    }
}
