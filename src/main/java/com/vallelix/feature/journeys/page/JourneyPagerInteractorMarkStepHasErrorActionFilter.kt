/*
 * Adapts an upstream flow so its collectors receive only MarkStepHasError actions, through a new
 * wrapping collector for each collection.
 */
package com.vallelix.feature.journeys.page

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JourneyPagerInteractorMarkStepHasErrorActionFilter(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(JourneyPagerInteractorMarkStepHasErrorActionFilterCollector(collector))
    }
}
