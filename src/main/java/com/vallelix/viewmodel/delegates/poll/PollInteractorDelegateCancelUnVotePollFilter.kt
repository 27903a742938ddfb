/*
 * Wraps a flow of nullable values so its collectors receive only CancelUnVotePoll actions, routing
 * every upstream item through the matching filtering collector.
 */
package com.vallelix.viewmodel.delegates.poll

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PollInteractorDelegateCancelUnVotePollFilter<T : Any>(
    private val upstream: Flow<T?>,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) =
        upstream.collect(PollInteractorDelegateCancelUnVotePollFilterCollector(collector))
}
