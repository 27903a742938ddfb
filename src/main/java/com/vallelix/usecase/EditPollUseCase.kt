/*
 * Edits a poll by sending the request built by the inherited pollRequestSingle from the composed
 * draft. It then fetches the poll again and stores it in the local database as a message. The
 * message goes under the container ids that GetMessageContainerIdsUseCase returns for it.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.PollService
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.poll.AnswersRepository
import com.vallelix.storage.repository.poll.ComposePollRepository

class EditPollUseCase(
    private val pollService: PollService,
    private val dbHandler: IDBHandler,
    private val getMessageContainerIds: GetMessageContainerIdsUseCase,
    pollRepository: ComposePollRepository,
    pollAnswersRepository: AnswersRepository,
    featureToggleRepositoryCo: FeatureToggleRepositoryCo
) : PostPollUseCase(pollRepository, pollAnswersRepository, featureToggleRepositoryCo) {
    suspend fun execute(networkEid: String, pollEid: String) {
        val request = pollRequestSingle(pollEid)

        pollService.editPoll(networkEid, pollEid, request)

        // The fetch runs only after editPoll returns, so it reads the poll as edited.
        val activityItem = pollService.getPollCo(networkEid, pollEid)
        dbHandler.addMessage(activityItem, *getMessageContainerIds.execute(activityItem, networkEid))
    }
}
