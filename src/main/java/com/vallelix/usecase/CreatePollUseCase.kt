package com.vallelix.usecase

import com.vallelix.api.webservice.PollService
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.poll.AnswersRepository
import com.vallelix.storage.repository.poll.ComposePollModel
import com.vallelix.storage.repository.poll.ComposePollRepository

class CreatePollUseCase internal constructor(
    private val pollService: PollService,
    pollRepository: ComposePollRepository,
    private val dbHandler: IDBHandler,
    private val getMessageContainerIds: GetMessageContainerIdsUseCase,
    featureToggleRepositoryCo: FeatureToggleRepositoryCo,
    pollAnswersRepository: AnswersRepository,
) : PostPollUseCase(pollRepository, pollAnswersRepository, featureToggleRepositoryCo) {
    /**
     * Posts the stored draft, then fetches the created poll and stores it in every container it
     * belongs to. The network is the root of the poll's recipient.
     */
    suspend fun execute(networkEid: String, pollEid: String) {
        val request = pollRequestSingle(pollEid)

        val created = pollService.createPoll(networkEid, request)

        val activityItem = pollService.getPollCo(networkEid, created.eid)
        dbHandler.addMessage(activityItem, *getMessageContainerIds.execute(activityItem, networkEid))
    }
}
