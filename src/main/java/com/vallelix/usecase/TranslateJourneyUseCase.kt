/*
 * Brings one journey's translation up to date. It fetches and stores the journey-level translation
 * if none is stored, then may translate a single step through the page or question use case, and
 * finally marks the journey as translated. The steps run one after another in one suspend call, so
 * an exception from any fetch skips the rest, including the state update.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.JourneyTranslationService
import com.vallelix.module.data.model.domain.JourneyTranslationModel
import com.vallelix.module.data.model.domain.StepType
import com.vallelix.storage.repository.JourneyTranslationRepository
import com.vallelix.ui.models.TranslationState
import kotlinx.coroutines.flow.first

class TranslateJourneyUseCase(
    private val journeyTranslationService: JourneyTranslationService,
    private val journeyTranslationRepository: JourneyTranslationRepository,
    private val translateJourneyPageUseCase: TranslateJourneyPageUseCase,
    private val translateJourneyQuestionUseCase: TranslateJourneyQuestionUseCase,
) {
    suspend fun execute(
        networkEid: String,
        journeyEid: String,
        stepEid: String? = null,
        stepType: StepType? = null,
    ) {
        // The journey-level translation is fetched only when none is stored yet
        if (journeyTranslationRepository.getJourneyTranslationFlow(journeyEid).first()?.translation == null) {
            // Step entries here hold only eid and title. The full page or question text is stored
            // separately by the per-step use cases.
            journeyTranslationService.getJourneyTranslation(networkEid, journeyEid).let { response ->
                journeyTranslationRepository.saveJourneyTranslation(
                    journeyEid,
                    JourneyTranslationModel(
                        eid = response.eid,
                        title = response.translation.title,
                        label = response.translation.label,
                        steps = response.translation.steps.map { stepTranslation ->
                            JourneyTranslationModel.StepTranslationModel(
                                eid = stepTranslation.eid,
                                title = stepTranslation.title
                            )
                        }
                    )
                )
            }
        }

        // A step is translated only when both stepEid and stepType are given. If either is null,
        // only the journey-level part runs.
        if (stepEid != null && stepType != null) {
            when (stepType) {
                StepType.PAGE -> translateJourneyPageUseCase.execute(networkEid, journeyEid, stepEid)
                StepType.QUESTION -> translateJourneyQuestionUseCase.execute(networkEid, journeyEid, stepEid)
            }
        }

        // This line is reached only after every earlier fetch and save has returned. So TRANSLATED
        // is also saved when the journey translation was already stored and no step was requested.
        journeyTranslationRepository.saveState(journeyEid, TranslationState.TRANSLATED)
    }
}
