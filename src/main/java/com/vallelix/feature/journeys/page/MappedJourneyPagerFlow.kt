/*
 * Exposes pager results as a Flow: each collection subscribes to the upstream JourneysModel flow
 * through a new JourneyPagerMapper tied to that caller's collector.
 */
package com.vallelix.feature.journeys.page

import com.vallelix.module.data.model.domain.JourneysModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedJourneyPagerFlow(
    private val flow: Flow<JourneysModel>,
    private val journeyPagerInteractor: JourneyPagerInteractor
) : Flow<JourneyPagerResult> {
    override suspend fun collect(collector: FlowCollector<JourneyPagerResult>) {
        flow.collect(JourneyPagerMapper(collector, journeyPagerInteractor))
    }
}
