/*
 * Forwards a value downstream only when it is an EndPoll action; nulls and all other values are
 * silently dropped.
 */
package com.vallelix.viewmodel.delegates.poll

import kotlinx.coroutines.flow.FlowCollector

class PollInteractorDelegateEndPollFilterCollector<T : Any>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value is PollAction.EndPoll) downstream.emit(value)
    }
}
