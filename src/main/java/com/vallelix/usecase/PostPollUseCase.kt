/*
 * Builds the request body for posting a stored poll draft. A subclass calls pollRequestSingle with
 * a poll eid. That method reads the draft and its answers from the two repositories and maps the
 * recipient and the answers into request objects.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.PollAnswerRequest
import com.vallelix.api.webservice.PollRecipientRequest
import com.vallelix.api.webservice.PollRequest
import com.vallelix.module.data.model.domain.AnswerModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.poll.AnswersRepository
import com.vallelix.storage.repository.poll.ComposePollRepository

abstract class PostPollUseCase(
    private val pollRepository: ComposePollRepository,
    private val pollAnswersRepository: AnswersRepository,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo,
) {
    /**
     * Expects the poll and its recipient to be stored; if either is missing, !! throws a
     * NullPointerException.
     */
    protected fun pollRequestSingle(pollEid: String): PollRequest {
        val poll = pollRepository.get(pollEid)!!
        val answers = pollAnswersRepository.get(pollEid)
        featureToggleRepositoryCo.getCombinedTogglesBlocking().separateCommentsAndReaction
        // The commentable and reactable flags are copied straight from the draft's allowComments
        // and allowReactions.
        return PollRequest(
            title = poll.title,
            body = poll.body,
            recipient = poll.recipient!!.toRecipientRequest(),
            answers = answers.toListAnswersRequest(),
            commentable = poll.allowComments,
            reactable = poll.allowReactions,
        )
    }

    private fun RecipientModel.toRecipientRequest(): PollRecipientRequest {
        return PollRecipientRequest(
            eid = this.eid,
            type = this.type.type,
        )
    }

    // Answers with a "NEW" eid were not stored yet and are sent without eid
    private fun List<AnswerModel>.toListAnswersRequest(): List<PollAnswerRequest> {
        // Answers with an empty title are dropped, and the rest keep their order.
        return filter { !it.title.isEmpty() }
            .map {
                // For example, an eid of "NEW3" is sent as null, while any other eid is sent
                // unchanged.
                PollAnswerRequest(eid = it.eid.takeUnless { eid -> eid.startsWith("NEW") }, title = it.title)
            }
    }
}
