/*
 * Re-emits, in order, every value of the delegate's votePoll flow for one action into the given
 * collector, suspending until that flow completes.
 */
package com.vallelix.viewmodel.delegates.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class PollInteractorDelegateVotePollFlatMapLatest(
    private val delegate: PollInteractorDelegate,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: PollAction.VotePoll,
    ) {
        collector.emitAll(
            delegate.votePoll(value)
        )
    }
}
