/*
 * Gets the journey pager flow for the subscribe action from the interactor and re-emits every
 * result into the collector until it completes.
 */
package com.vallelix.feature.journeys.page

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SubscribeToDataTransform(private val interactor: JourneyPagerInteractor) {
    suspend operator fun invoke(collector: FlowCollector<JourneyPagerResult>, data: JourneyPagerAction.SubscribeToData) {
        interactor.getJourneyPagerFlow(data).let {
            collector.emitAll(it)
        }
    }
}
