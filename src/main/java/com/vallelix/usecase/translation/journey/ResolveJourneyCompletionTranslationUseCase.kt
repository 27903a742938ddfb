/*
 * Derives the translation state for a journey's completion screen from its quiz and the stored
 * toggle, and emits again whenever either source flow emits. execute pairs each journey with its
 * stored translation record. resolveTranslation then checks whether every quiz question is
 * auto-translated and hands that result, with the toggle, to TranslationResolver. No manual
 * translation is ever supplied.
 */
package com.vallelix.usecase.translation.journey

import com.vallelix.feature.journeys.JourneysRepository
import com.vallelix.feature.translation.TranslationResolver
import com.vallelix.module.data.model.domain.JourneysModel
import com.vallelix.module.data.model.domain.QuestionModel
import com.vallelix.storage.repository.journey.JourneyTranslationRepository
import com.vallelix.ui.models.TranslationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ResolveJourneyCompletionTranslationUseCase(
    private val journeysRepository: JourneysRepository,
    private val journeyTranslationRepository: JourneyTranslationRepository,
) {
    /**
     * combine emits only after both flows have emitted at least once; a missing stored record
     * gives a null toggle state.
     */
    fun execute(journeyEid: String): Flow<JourneyCompletionTranslationResult> = combine(
        journeysRepository.getJourneyFlow(journeyEid),
        journeyTranslationRepository.getJourneyTranslationFlow(journeyEid),
    ) { model, result ->
        resolveTranslation(journey = model, toggleState = result?.state)
    }

    private fun resolveTranslation(
        journey: JourneysModel,
        toggleState: TranslationState?,
    ): JourneyCompletionTranslationResult {
        val questions = journey.quiz?.questions
        // A null quiz or null question list gives false, while an empty list gives true because
        // all holds on no elements.
        val isApiTranslated = questions?.all { it.isQuestionTranslated() } ?: false
        val resolver = TranslationResolver(
            toggleState = toggleState,
            hasAutoTranslation = isApiTranslated,
            manualTranslation = null,
        )
        return JourneyCompletionTranslationResult(
            translationState = resolver.translationState,
            shouldApplyAutoTranslation = isApiTranslated,
        )
    }

    /**
     * A question counts only if its title, both choices and, when a description exists, the
     * description have non-blank translations; an empty translatedDescription or a null
     * submittedChoice makes it false.
     */
    private fun QuestionModel.isQuestionTranslated(): Boolean =
        !translatedTitle.isNullOrBlank() &&
            (description == null || !translatedDescription.isNullOrBlank()) &&
            !correctChoice?.translatedText.isNullOrBlank() &&
            !submittedChoice?.translatedText.isNullOrBlank()
}
