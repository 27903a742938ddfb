/*
 * Makes sure a journey's translation is stored, then optionally fetches one step's translation,
 * and finally marks the journey TRANSLATED. Journey-level data, with each step's eid and title, is
 * fetched only when the repository's flow first emits no translation. Step work goes to the page
 * or question use case by stepType, and only when both stepEid and stepType are given.
 */
package com.vallelix.usecase.translation.journey

import com.vallelix.api.webservice.JourneyTranslationService
import com.vallelix.module.data.model.domain.JourneyTranslationModel
import com.vallelix.module.data.model.domain.StepType
import com.vallelix.storage.repository.journey.JourneyTranslationRepository
import com.vallelix.ui.models.TranslationState
import kotlinx.coroutines.flow.first

class GetJourneyTranslationUseCase(
    private val journeyTranslationService: JourneyTranslationService,
    private val journeyTranslationRepository: JourneyTranslationRepository,
    private val getJourneyTranslationPageUseCase: GetJourneyTranslationPageUseCase,
    private val getJourneyQuestionTranslationUseCase: GetJourneyQuestionTranslationUseCase
) {

    suspend fun execute(
        networkEid: String,
        journeyEid: String,
        stepEid: String? = null,
        stepType: StepType? = null
    ) {
        // Fetch the journey translation only when none is stored yet
        if (journeyTranslationRepository.getJourneyTranslationFlow(journeyEid).first()?.translation == null) {
            // Reached when the flow's first value is null or has a null translation, so a stored
            // translation skips this network call.
            with(journeyTranslationService.getJourneyTranslation(networkEid, journeyEid)) {
                journeyTranslationRepository.saveJourneyTranslation(
                    journeyEid,
                    JourneyTranslationModel(
                        eid,
                        translation.title,
                        translation.label,
                        translation.steps.map { JourneyTranslationModel.StepTranslationModel(it.eid, it.title) }
                    )
                )
            }
        }

        when {
            stepEid != null && stepType != null ->
                when (stepType) {
                    StepType.PAGE -> getJourneyTranslationPageUseCase.execute(networkEid, journeyEid, stepEid)
                    StepType.QUESTION -> getJourneyQuestionTranslationUseCase.execute(networkEid, journeyEid, stepEid)
                    // Page groups get no translation call here, yet the state below is still
                    // saved.
                    StepType.PAGE_GROUP -> Unit
                }
        }

        // Runs only after every earlier call returned, so an exception from any fetch leaves the
        // state unsaved.
        journeyTranslationRepository.saveState(journeyEid, TranslationState.TRANSLATED)
    }
}
