/*
 * Ends a poll through the poll service, then re-fetches that poll and writes it to local storage,
 * but only when a message with the fetched id is already stored.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.PollService
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.storage.IDBHandler

class EndPollUseCase(
    private val dbHandler: IDBHandler,
    private val pollService: PollService
) {
    suspend fun execute(networkEid: String, messageEid: String) {
        pollService.end(
            networkEid = networkEid,
            pollEid = messageEid
        )
        val result = pollService.getPollCo(networkEid = networkEid, pollEid = messageEid)

        if (dbHandler.getMessage(result.eid) != null) {
            dbHandler.addMessage(result)
        }
    }
}
