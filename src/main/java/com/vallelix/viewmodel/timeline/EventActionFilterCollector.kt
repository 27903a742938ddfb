/*
 * Hands on only the values that are EventAction to the wrapped collector.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.viewmodel.delegates.event.EventAction

import kotlinx.coroutines.flow.FlowCollector

class EventActionFilterCollector(
    private val collector: FlowCollector<EventAction>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values of any other type, and null, match no branch and are discarded without error.
        when (value) {
            is EventAction -> collector.emit(value)
        }
    }
}
