/*
 * Fetches one page of comments under a parent message, stores them and the first reply of each
 * locally, saves auto-translations for both, and returns whether another page may exist.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.storage.IDBHandler

class GetCommentsUseCase(
    private val api: MessageService,
    private val dbHandler: IDBHandler,
    private val saveMessageAutoTranslationUseCase: SaveMessageAutoTranslationUseCase
) {

    companion object {
        private const val REPLIES_LIMIT = 1
    }

    suspend fun execute(networkId: String, parentEid: String, offset: Int, limit: Int = 10): Boolean {
        // REPLIES_LIMIT asks the service for one reply per comment.
        val response = api.getComments(networkId, offset, limit, parentEid, REPLIES_LIMIT)
        val messages = response.embedded?.messages.orEmpty()

        // Offset zero stores a fresh first page linked to parentEid through saveComments; later
        // pages are appended.
        if (offset == 0) {
            dbHandler.saveComments(messages, parentEid, null)
        } else {
            dbHandler.addComments(messages)
        }

        // Only the first reply of each comment is stored
        val replies = (response.embedded?.messages?.map { it.embedded?.replies?.take(1).orEmpty() }.orEmpty()).flatten()
        dbHandler.addComments(replies)

        saveMessageAutoTranslationUseCase.execute(replies)
        saveMessageAutoTranslationUseCase.execute(messages)

        // A full page means more comments may be available
        return messages.size == limit
    }
}
