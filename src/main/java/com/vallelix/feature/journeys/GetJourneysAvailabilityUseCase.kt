/*
 * Turns stored journeys into a yes/no availability stream. It first asks the repository to fetch
 * the first page for the filter in ascending order, then maps the repository's journey flow for
 * the same filter and order to whether the list is non-empty.
 */
package com.vallelix.feature.journeys

import com.vallelix.module.data.model.domain.JourneyStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetJourneysAvailabilityUseCase(private val journeysRepository: JourneysRepository) {
    suspend fun getAvailabilityFlow(filter: JourneyStatus = JourneyStatus.TO_COMPLETE): Flow<Boolean> {
        // The Boolean result is ignored, and a failure here is thrown by this suspend call rather
        // than by the returned flow.
        journeysRepository.fetchJourneys(0, filter, JourneysRepository.Order.ASCENDING)
        return journeysRepository.
            getJourneysFlow(filter, JourneysRepository.Order.ASCENDING)
            .map { journeys -> journeys.isNotEmpty() }
    }
}
