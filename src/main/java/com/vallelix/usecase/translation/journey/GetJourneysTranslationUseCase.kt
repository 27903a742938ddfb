/*
 * Produces translation results for the filtered, ordered journey list, keyed by journey eid.
 * execute combines the journeys flow with the flow of all stored translations, indexes the stored
 * entries by eid, and resolves every journey on each emission. The checks are lighter than the
 * detail screen's: AI output needs only a non-blank journey title, and a manual translation needs
 * only a non-blank title, with no step check.
 */
package com.vallelix.usecase.translation.journey

import com.vallelix.feature.journeys.JourneysRepository
import com.vallelix.feature.translation.TranslationResolver
import com.vallelix.module.data.model.domain.JourneyStatus
import com.vallelix.module.data.model.domain.JourneyTranslationModel
import com.vallelix.module.data.model.domain.JourneysModel
import com.vallelix.storage.repository.JourneyTranslationRepository
import com.vallelix.ui.models.TranslationState
import com.vallelix.util.getLanguageNameByTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetJourneysTranslationUseCase(
    private val journeysRepository: JourneysRepository,
    private val journeyTranslationRepository: JourneyTranslationRepository
) {
    fun execute(
        filter: JourneyStatus?,
        order: JourneysRepository.Order
    ): Flow<Map<String, JourneyTranslationResult>> {
        return combine(
            journeysRepository.getJourneysFlow(
                filter = filter,
                order = order
            ),
            journeyTranslationRepository.getAllJourneysTranslationFlow()
        ) { journeys, storedTranslations ->
            val storedTranslationByJourneyEid = storedTranslations.associateBy { it.eid }

            // A journey with no stored entry gets a null toggle and no manual translation, and a
            // repeated journey eid keeps only its last result.
            journeys.associate { journey ->
                journey.eid to resolveTranslation(
                    journey = journey,
                    toggleState = storedTranslationByJourneyEid[journey.eid]?.state,
                    manualTranslation = storedTranslationByJourneyEid[journey.eid]?.translation
                )
            }
        }
    }

    private fun resolveTranslation(
        journey: JourneysModel,
        toggleState: TranslationState?,
        manualTranslation: JourneyTranslationModel?
    ): JourneyTranslationResult {
        // Step titles are not checked, so a list row can count as AI-translated while the detail
        // screen for the same journey does not.
        val hasAiTranslation = !journey.translatedTitle.isNullOrBlank()

        val translationResolver = TranslationResolver(
            toggleState = toggleState,
            hasAiTranslation = hasAiTranslation,
            manualTranslation = manualTranslation?.takeIf { it.title.isNotBlank() }
        )

        return JourneyTranslationResult(
            title = translationResolver.resolve(
                aiSelector = { journey.translatedTitle },
                manualSelector = { it.title }
            ),
            translationState = translationResolver.getTranslationState(),
            hasAnyTranslation = translationResolver.hasAnyTranslation,
            originalLanguage = journey.originalLanguageCode?.getLanguageNameByTag(),
            translationLanguage = journey.translationLanguageCode?.getLanguageNameByTag()
        )
    }
}
