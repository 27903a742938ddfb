/*
 * Forwards a value downstream only when it is a CancelUnVotePoll action; nulls and all other
 * values are silently dropped.
 */
package com.vallelix.viewmodel.delegates.poll

import kotlinx.coroutines.flow.FlowCollector

class PollInteractorDelegateCancelUnVotePollFilterCollector<T : Any>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value is PollAction.CancelUnVotePoll) downstream.emit(value)
    }
}
