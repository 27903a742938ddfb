/*
 * Removes a poll vote on the server, refetches the poll, and writes it locally only if a message
 * with that eid is already stored.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.PollService
import com.vallelix.storage.IDBHandler

class UnVotePollUseCase(
    private val dbHandler: IDBHandler,
    private val pollService: PollService
) {
    suspend fun execute(networkEid: String, messageEid: String) {
        pollService.unVote(
            networkEid = networkEid,
            pollEid = messageEid
        )
        val updatedPoll = pollService.getPollCo(
            networkEid = networkEid,
            pollEid = messageEid
        )
        if (dbHandler.getMessage(updatedPoll.eid) != null) {
            dbHandler.addMessage(updatedPoll)
        }
    }
}
