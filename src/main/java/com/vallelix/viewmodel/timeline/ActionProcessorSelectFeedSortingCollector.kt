/*
 * Forwards to the wrapped collector only values that are TimelineAction.SelectFeedSorting, and
 * drops every other emitted value without error.
 */
package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.FlowCollector

internal class ActionProcessorSelectFeedSortingCollector<T : Any>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is TimelineAction.SelectFeedSorting) {
            collector.emit(value)
        }
    }
}
