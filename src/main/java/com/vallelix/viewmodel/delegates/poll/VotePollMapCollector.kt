/*
 * Maps each poll from upstream into a VoteSucceeded result, reading the current toggles, active
 * network and pronouns again for every poll before emitting downstream.
 */
package com.vallelix.viewmodel.delegates.poll

import com.vallelix.module.data.model.domain.PollModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

internal class VotePollMapCollector(
    private val downstream: FlowCollector<PollResult>,
    private val delegate: PollInteractorDelegate
) : FlowCollector<PollModel> {

    override suspend fun emit(value: PollModel) {
        // first() suspends until the flow emits and throws NoSuchElementException if it completes
        // empty.
        val featureToggleModel = delegate.featureToggleRepository.combinedTogglesFlow.first()
        val networkResponse = delegate.networkRepository.getActiveNetworkFlow().first()
        // firstOrNull leaves pronouns null when this flow completes without a value.
        val pronounsResponse = delegate.pronounsRepository.getPronounsListFlow(null).firstOrNull()
        downstream.emit(
            PollResult.VoteSucceeded(
                poll = value,
                pronounsList = pronounsResponse,
                networkResponse = networkResponse,
                featureToggleModel = featureToggleModel
            )
        )
    }
}
