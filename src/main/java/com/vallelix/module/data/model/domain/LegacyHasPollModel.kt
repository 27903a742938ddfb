/*
 * Adapts a poll MessageResponse into a HasPollModel, delegating shared message fields to
 * LegacyMessageModel and copying the vote totals and each answer's counts.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

internal class LegacyHasPollModel(message: MessageResponse) : HasPollModel,
    MessageModel by LegacyMessageModel(message) {
    override val isEnded: Boolean = message.isEnded
    /**
     * Missing end-user metadata counts as not having voted.
     */
    override val hasUserVoted: Boolean = message.endUserMetadata?.hasVoted ?: false
    override val numVotes: Int = message.numVotes
    /**
     * Absent answers give an empty list.
     */
    override val answers: List<AnswerModel> = message.answers?.map {
        AnswerModel(
            eid = it.eid,
            title = it.title,
            numVotes = it.numVotes,
            percentage = it.percentageVotes,
            hasUserVoted = it.hasUserVoted
        )
    } ?: emptyList()
}
