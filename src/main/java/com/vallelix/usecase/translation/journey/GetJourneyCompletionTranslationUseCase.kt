/*
 * Streams the completion-screen translation status for one journey. It combines the journey flow
 * with that journey's stored translation flow and runs resolveTranslation again on each emission.
 * Only the stored toggle state is passed on, never a manual translation, so TranslationResolver
 * decides the state from the toggle and from whether the whole quiz has AI translations.
 */
package com.vallelix.usecase.translation.journey

import com.vallelix.feature.journeys.JourneysRepository
import com.vallelix.feature.translation.TranslationResolver
import com.vallelix.module.data.model.domain.JourneysModel
import com.vallelix.storage.repository.JourneyTranslationRepository
import com.vallelix.ui.models.TranslationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetJourneyCompletionTranslationUseCase(
    private val journeysRepository: JourneysRepository,
    private val journeyTranslationRepository: JourneyTranslationRepository
) {
    /**
     * combine emits only after both flows have produced a first value, and then on every later
     * emission from either one.
     */
    fun execute(journeyEid: String): Flow<JourneyCompletionTranslationResult> {
        return combine(
            journeysRepository.getJourneyFlow(journeyEid),
            journeyTranslationRepository.getJourneyTranslationFlow(journeyEid)
        ) { journey, storedTranslation ->
            resolveTranslation(
                journey = journey,
                toggleState = storedTranslation?.state
            )
        }
    }

    /**
     * A null quiz or null question list gives false, but an empty question list gives true because
     * all on an empty list is true. A null choice also fails the check, because its translatedText
     * is null. Example: two complete questions plus one with a description but a blank
     * translatedDescription gives false.
     */
    private fun resolveTranslation(
        journey: JourneysModel,
        toggleState: TranslationState?
    ): JourneyCompletionTranslationResult {
        // Every question needs a translated title, description (when present) and both choices
        val hasCompleteSignalTranslation =
            journey.quiz?.questions?.all { question ->
                question.translatedTitle.isNullOrBlank().not() &&
                    (question.description == null || question.translatedDescription.isNullOrBlank().not()) &&
                    question.correctChoice?.translatedText.isNullOrBlank().not() &&
                    question.submittedChoice?.translatedText.isNullOrBlank().not()
            } ?: false

        val translationResolver = TranslationResolver(
            toggleState = toggleState,
            hasAiTranslation = hasCompleteSignalTranslation,
            manualTranslation = null
        )

        // hasAnyTranslation is the raw quiz check, not the resolver's flag, which could also count
        // other sources.
        return JourneyCompletionTranslationResult(
            translationState = translationResolver.getTranslationState(),
            hasAnyTranslation = hasCompleteSignalTranslation
        )
    }
}
