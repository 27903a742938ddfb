/*
 * Fetches the translation of one page step of a journey and saves its title, body and label
 * through the repository, keyed by journey and step eids.
 */
package com.vallelix.usecase.translation.journey

import com.vallelix.api.webservice.JourneyTranslationService
import com.vallelix.module.data.model.domain.JourneyPageTranslationModel
import com.vallelix.storage.repository.journey.JourneyTranslationRepository

class GetJourneyTranslationPageUseCase(
    private val journeyTranslationService: JourneyTranslationService,
    private val journeyTranslationRepository: JourneyTranslationRepository
) {

    /**
     * The service call runs first, so if it throws nothing is saved; otherwise the result of
     * savePageTranslation is returned.
     */
    suspend fun execute(networkEid: String, journeyEid: String, stepEid: String) =
        with(journeyTranslationService.getPageTranslation(networkEid, journeyEid, stepEid)) {
            journeyTranslationRepository.savePageTranslation(
                journeyEid,
                stepEid,
                JourneyPageTranslationModel(
                    eid,
                    translation.title,
                    translation.body,
                    translation.label
                )
            )
        }
}
