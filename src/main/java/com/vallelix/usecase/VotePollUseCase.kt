/*
 * Records a vote on a poll through the poll service, fetches the poll again, writes the fetched
 * response into the local message store, and returns it converted to a poll model.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.PollService
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.PollModel
import com.vallelix.storage.IDBHandler

class VotePollUseCase(
    private val pollService: PollService,
    private val dbHandler: IDBHandler,
) {

    suspend fun execute(
        networkEid: String,
        messageEid: String,
        answerEid: String,
    ): PollModel {
        // The poll is addressed by the message eid, and if this call throws, nothing is refetched
        // or stored.
        pollService.vote(
            networkEid = networkEid,
            pollEid = messageEid,
            answerEid = answerEid,
        )

        // reload the poll after voting and store it locally
        val response = pollService.getPollCo(
            networkEid = networkEid,
            pollEid = messageEid,
        )

        dbHandler.addMessage(response)
        return PollModel.fromLegacyMessage(response)
    }
}
