/*
 * Wraps a downstream collector and drops every emitted value that is not a MoveToNextPage action.
 */
package com.vallelix.feature.journeys.page

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only [JourneyPagerAction.MoveToNextPage] values to [downstream]. */
class MoveToNextPageCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value fails this check and is dropped too.
        if (value is JourneyPagerAction.MoveToNextPage) {
            downstream.emit(value)
        }
    }
}
