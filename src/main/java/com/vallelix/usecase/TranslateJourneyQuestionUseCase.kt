/*
 * Fetches the translation of one question step and maps it, with each of its choices, into a
 * JourneyQuestionTranslationModel. It then saves that model in the repository under the journey
 * and step eids.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.JourneyTranslationService
import com.vallelix.module.data.model.domain.JourneyQuestionTranslationModel
import com.vallelix.storage.repository.JourneyTranslationRepository

class TranslateJourneyQuestionUseCase(
    private val journeyTranslationService: JourneyTranslationService,
    private val journeyTranslationRepository: JourneyTranslationRepository,
) {
    suspend fun execute(networkEid: String, journeyEid: String, stepEid: String) {
        journeyTranslationService.getQuestionTranslation(networkEid, journeyEid, stepEid)
            .let { response ->
                JourneyQuestionTranslationModel(
                    eid = response.eid,
                    title = response.translation.title,
                    description = response.translation.description,
                    label = response.translation.label,
                    choices = response.translation.choices.map {
                        // Choices keep the order the service returns and carry only eid and text,
                        // so an empty choice list becomes an empty list in the model. The save in
                        // also runs only after this mapping finishes, so a failed fetch stores
                        // nothing.
                        JourneyQuestionTranslationModel.ChoiceTranslationModel(
                            eid = it.eid,
                            text = it.text
                        )
                    },
                )
            }
            .also { journeyTranslationRepository.saveQuestionTranslation(journeyEid, stepEid, it) }
    }
}
