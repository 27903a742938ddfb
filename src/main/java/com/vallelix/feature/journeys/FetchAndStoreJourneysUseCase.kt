/*
 * Passes the paging offset, optional status filter and sort order straight to
 * JourneysRepository.fetchJourneys and returns its Boolean result unchanged.
 */
package com.vallelix.feature.journeys

import com.vallelix.module.data.model.domain.JourneyStatus

class FetchAndStoreJourneysUseCase(private val journeysRepository: JourneysRepository) {
    suspend fun execute(
        offset: Int = 0,
        filter: JourneyStatus?,
        order: JourneysRepository.Order
    ): Boolean {
        return journeysRepository.fetchJourneys(offset, filter, order)
    }
}
