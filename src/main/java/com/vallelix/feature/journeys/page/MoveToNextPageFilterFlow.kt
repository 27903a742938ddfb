package com.vallelix.feature.journeys.page

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow of [upstream] filtered down to [JourneyPagerAction.MoveToNextPage] actions. */
class MoveToNextPageFilterFlow<T>(private val upstream: Flow<T>) : Flow<T> {
    /**
     * Filtering happens per collection, so each collector triggers a fresh collection of upstream.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(MoveToNextPageCollector(collector))
    }
}
