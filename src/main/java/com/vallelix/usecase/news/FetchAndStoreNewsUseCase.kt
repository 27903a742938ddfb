/*
 * Fetches one page of news messages for a network, filtered by optional status and cutoff date,
 * saves them to the local database, and reports whether another page probably follows.
 */
package com.vallelix.usecase.news

import com.vallelix.api.webservice.MessageService
import com.vallelix.module.data.model.domain.HasStatusModel
import com.vallelix.module.data.model.domain.toMessageStatus
import com.vallelix.storage.IDBHandler

class FetchAndStoreNewsUseCase(
    private val messageService: MessageService,
    private val dbHandler: IDBHandler
) {

    suspend fun execute(networkEid: String, offset: Int, status: HasStatusModel.Status?, dateBefore: String?): Boolean {
        val messageStatus = status?.toMessageStatus()?.value
        // A null status, or one that maps to no value, is sent as an empty status parameter rather
        // than left out.
        val queryParams = mutableMapOf<String?, String?>("type" to "news", "status" to (messageStatus ?: ""))
        dateBefore?.let { queryParams["date_before"] = it }

        val messages = messageService.getMessages(networkEid, offset, PAGE_LIMIT, queryParams).messages
        dbHandler.addMessages(messages)
        // A full page means more may follow: 10 messages returns true, 7 returns false.
        return messages.size >= PAGE_LIMIT
    }

    companion object {
        private const val PAGE_LIMIT = 10
    }
}
