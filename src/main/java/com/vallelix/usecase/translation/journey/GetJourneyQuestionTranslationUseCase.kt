/*
 * Fetches the translation of one question step of a journey from the web service and stores it
 * through the repository. The title, description, label and each choice's eid and text are copied
 * into the domain model, keyed by journey and step eids.
 */
package com.vallelix.usecase.translation.journey

import com.vallelix.api.webservice.JourneyTranslationService
import com.vallelix.module.data.model.domain.JourneyQuestionTranslationModel
import com.vallelix.storage.repository.journey.JourneyTranslationRepository

class GetJourneyQuestionTranslationUseCase(
    private val journeyTranslationService: JourneyTranslationService,
    private val journeyTranslationRepository: JourneyTranslationRepository
) {

    /**
     * Suspends for the network call and then for the save, and returns whatever
     * saveQuestionTranslation returns, because with yields its block's value.
     */
    suspend fun execute(
        networkEid: String,
        journeyEid: String,
        stepEid: String
    ) = with(
        journeyTranslationService.getQuestionTranslation(
            networkEid,
            journeyEid,
            stepEid
        )
    ) {
        journeyTranslationRepository.saveQuestionTranslation(
            journeyEid,
            stepEid,
            JourneyQuestionTranslationModel(
                eid,
                translation.title,
                translation.description,
                translation.label,
                translation.choices.map {
                    // Choices keep the order the service gave them.
                    JourneyQuestionTranslationModel.ChoiceTranslationModel(it.eid, it.text)
                }
            )
        )
    }
}
