/*
 * Builds the detail-screen translation for one journey: the title, the step titles paired with
 * step eids, the toggle state and the language names. execute combines the journey flow with the
 * stored translation flow and resolves again on every emission. AI output counts only when the
 * journey title and every step title are non-blank. A stored manual translation counts only when
 * its title is non-blank and its step count matches the journey. TranslationResolver then chooses
 * which selector supplies each value.
 */
package com.vallelix.usecase.translation.journey

import com.vallelix.feature.journeys.JourneysRepository
import com.vallelix.feature.translation.TranslationResolver
import com.vallelix.module.data.model.domain.JourneyTranslationModel
import com.vallelix.module.data.model.domain.JourneysModel
import com.vallelix.storage.repository.JourneyTranslationRepository
import com.vallelix.ui.models.TranslationState
import com.vallelix.util.getLanguageNameByTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetJourneyDetailTranslationUseCase(
    private val journeysRepository: JourneysRepository,
    private val journeyTranslationRepository: JourneyTranslationRepository
) {
    fun execute(journeyEid: String): Flow<JourneyDetailTranslationResult> {
        return combine(
            journeysRepository.getJourneyFlow(journeyEid),
            journeyTranslationRepository.getJourneyTranslationFlow(journeyEid)
        ) { journey, storedTranslation ->
            resolveTranslation(
                journey = journey,
                toggleState = storedTranslation?.state,
                manualTranslation = storedTranslation?.translation
            )
        }
    }

    private fun resolveTranslation(
        journey: JourneysModel,
        toggleState: TranslationState?,
        manualTranslation: JourneyTranslationModel?
    ): JourneyDetailTranslationResult {
        // Null and blank titles both count as missing, and a journey with no steps has none
        // missing.
        val missingStepTitles = journey.steps
            .any { it.translatedTitle.isNullOrBlank() }

        val hasAiCompleteTranslation = !journey.translatedTitle.isNullOrBlank() && !missingStepTitles

        // Example: a journey with 3 steps and a manual translation holding 2 steps becomes null
        // here, so the resolver sees no manual option.
        val safeManual = manualTranslation?.takeIf {
            it.title.isNotBlank() && it.steps.size == journey.steps.size
        }
        val translationResolver = TranslationResolver(
            toggleState = toggleState,
            hasAiTranslation = hasAiCompleteTranslation,
            manualTranslation = safeManual
        )

        // True when the user turned translation on but neither AI nor manual output qualified,
        // leaving nothing to display.
        val isTranslatedWithoutOutput =
            toggleState == TranslationState.TRANSLATED && !translationResolver.hasAnyTranslation

        val title = translationResolver.resolve(
            aiSelector = { journey.translatedTitle },
            manualSelector = { it.title }
        )
        // The AI path drops steps with a null translated title, and a null result from the
        // resolver becomes an empty list.
        val steps = translationResolver.resolve(
            aiSelector = { journey.steps.mapNotNull { step -> step.translatedTitle?.let { step.eid to it } } },
            manualSelector = { manual -> manual.steps.map { it.eid to it.title } }
        ) ?: emptyList()

        // Language names come from the journey's own codes whichever source was chosen, and a null
        // code gives a null name.
        return JourneyDetailTranslationResult(
            title = title,
            steps = steps,
            translationState = translationResolver.getTranslationState(),
            hasAnyTranslation = translationResolver.hasAnyTranslation,
            originalLanguage = journey.originalLanguageCode?.getLanguageNameByTag(),
            translationLanguage = journey.translationLanguageCode?.getLanguageNameByTag(),
            isTranslatedWithoutOutput = isTranslatedWithoutOutput
        )
    }
}
