/*
 * Fetches the translation of one page step from the translation service and copies its title, body
 * and label into a JourneyPageTranslationModel. It then stores that model in the repository, keyed
 * by the journey and step eids.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.JourneyTranslationService
import com.vallelix.module.data.model.domain.JourneyPageTranslationModel
import com.vallelix.storage.repository.JourneyTranslationRepository

class TranslateJourneyPageUseCase(
    private val journeyTranslationService: JourneyTranslationService,
    private val journeyTranslationRepository: JourneyTranslationRepository,
) {
    suspend fun execute(networkEid: String, journeyEid: String, stepEid: String) {
        // The network eid goes only to the service, and storage uses just the journey and step
        // eids. If the fetch throws, nothing is saved. The method returns Unit, not the model.
        journeyTranslationService.getPageTranslation(networkEid, journeyEid, stepEid)
            .let { response ->
                JourneyPageTranslationModel(
                    eid = response.eid,
                    title = response.translation.title,
                    body = response.translation.body,
                    label = response.translation.label,
                )
            }
            .also { journeyTranslationRepository.savePageTranslation(journeyEid, stepEid, it) }
    }
}
