/*
 * Hands on only the values that are PollAction to the wrapped collector.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.viewmodel.delegates.poll.PollAction

import kotlinx.coroutines.flow.FlowCollector

class PollActionFilterCollector(
    private val collector: FlowCollector<PollAction>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any non-matching value, including null, is dropped without reaching the collector.
        when (value) {
            is PollAction -> collector.emit(value)
        }
    }
}
