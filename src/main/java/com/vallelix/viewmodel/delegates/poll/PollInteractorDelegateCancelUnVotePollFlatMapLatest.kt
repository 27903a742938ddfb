/*
 * Re-emits, in order, every value of the delegate's cancelUnVotePoll flow for one action into the
 * given collector, suspending until that flow completes.
 */
package com.vallelix.viewmodel.delegates.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class PollInteractorDelegateCancelUnVotePollFlatMapLatest(
    private val delegate: PollInteractorDelegate,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: PollAction.CancelUnVotePoll,
    ) {
        collector.emitAll(
            delegate.cancelUnVotePoll(value)
        )
    }
}
