/*
 * Outcomes the poll flow reports to the view model: a retract cancelled or succeeded, a prompt to
 * confirm retracting on one poll, and a successful vote with its context.
 */
package com.vallelix.viewmodel.delegates.poll

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.PollModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.viewmodel.rx.Result

sealed interface PollResult : Result {

    data object CancelUnVotePoll : PollResult

    data object UnVoteSucceeded : PollResult

    data class ShowRetractVoteConfirmation(
        val pollEid: String
    ) : PollResult

    /**
     * Carries the updated poll plus context snapshots, each of which may be null.
     */
    data class VoteSucceeded(
        val poll: PollModel,
        val pronounsList: List<PronounsResponse.Options>?,
        val networkResponse: NetworkResponse?,
        val featureToggleModel: FeatureToggleModel?
    ) : PollResult
}
