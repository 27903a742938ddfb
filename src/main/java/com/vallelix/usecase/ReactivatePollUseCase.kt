/*
 * Reactivates a poll on the server, then fetches the updated poll and saves it locally, but only
 * when that message is already stored.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.PollService
import com.vallelix.storage.IDBHandler

class ReactivatePollUseCase(
    private val dbHandler: IDBHandler,
    private val pollService: PollService
) {

    suspend fun execute(networkEid: String, messageEid: String) {
        pollService.reactivate(networkEid, messageEid)

        val updatedPoll = pollService.getPollCo(networkEid, messageEid)

        if (dbHandler.getMessage(updatedPoll.eid) != null) {
            dbHandler.addMessage(updatedPoll)
        }
    }

}
