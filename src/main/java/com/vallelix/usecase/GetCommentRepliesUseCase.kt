/*
 * Fetches one page of replies to a comment, stores them and passes them for auto-translation. It
 * returns whether another page may exist.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.storage.IDBHandler

class GetCommentRepliesUseCase(
    private val api: MessageService,
    private val dbHandler: IDBHandler,
    private val saveMessageAutoTranslationUseCase: SaveMessageAutoTranslationUseCase
) {
    suspend fun execute(networkId: String, parentEid: String, parentCommentEid: String, offset: Int, limit: Int = 10): Boolean {
        val params = mutableMapOf<String?, String?>(
            "parent" to parentEid,
            "parentCommentEID" to parentCommentEid
        )
        val response = api.getCommentReplies(networkId, offset, limit, params)
        val messages = response.embedded?.messages.orEmpty()

        // The first page replaces the stored replies through saveComments with both parent ids.
        // Later pages are appended through addComments.
        if (offset == 0) {
            dbHandler.saveComments(messages, parentEid, parentCommentEid)
        } else {
            dbHandler.addComments(messages)
        }

        saveMessageAutoTranslationUseCase.execute(messages)

        // A full page means more may follow: with limit 10, ten replies gives true and seven gives
        // false. A missing embedded body counts as zero messages.
        return messages.size == limit
    }
}
