/*
 * Passes on only TimelineAction.LoadMore values to the wrapped collector.
 */
package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.FlowCollector

class LoadMoreFilterCollector(
    private val collector: FlowCollector<TimelineAction.LoadMore>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Other values, and null, are dropped silently.
        when (value) {
            is TimelineAction.LoadMore -> collector.emit(value)
        }
    }
}
