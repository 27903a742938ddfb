/*
 * Fetches a message's edit history from the message service on the IO dispatcher and converts each
 * legacy response into a domain model. A response without embedded messages yields an empty list
 * instead of failing.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.CommentModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.PollModel
import com.vallelix.module.data.model.domain.UpdateModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetEditHistoryUseCase(
    private val api: MessageService,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    suspend fun execute(networkId: String, messageEid: String): List<MessageModel> =
        withContext(ioDispatcher) {
            api.getMessageHistory(networkId, messageEid)
                .embedded
                ?.messages
                .orEmpty()
                .mapNotNull { message -> message.fromLegacy() }
        }

    /**
     * Only the messageType values "comment", "poll" and "update" map to models. Any other type,
     * including null, returns null, and mapNotNull then drops that history entry.
     */
    private fun MessageResponse.fromLegacy(): MessageModel? =
        when (messageType) {
            "comment" -> CommentModel.fromLegacyMessage(this)
            "poll" -> PollModel.fromLegacyMessage(this)
            "update" -> UpdateModel.fromLegacyMessage(this)
            else -> null
        }
}
