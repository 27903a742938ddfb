/*
 * Builds the translated title, step titles, state and language names for a journey's detail view
 * from the journey flow and its stored translation record. resolveTranslation checks whether the
 * auto translation covers the title and every step. It discards a stored manual translation that
 * does not fit the journey, then lets TranslationResolver choose between auto and manual text for
 * each field.
 */
package com.vallelix.usecase.translation.journey

import com.vallelix.feature.journeys.JourneysRepository
import com.vallelix.feature.translation.TranslationResolver
import com.vallelix.module.data.model.domain.JourneyTranslationModel
import com.vallelix.module.data.model.domain.JourneysModel
import com.vallelix.storage.repository.journey.JourneyTranslationRepository
import com.vallelix.ui.models.TranslationState
import com.vallelix.util.getLanguageNameByTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ResolveJourneyDetailTranslationUseCase(
    private val journeysRepository: JourneysRepository,
    private val journeyTranslationRepository: JourneyTranslationRepository,
) {
    fun execute(journeyEid: String): Flow<JourneyDetailTranslationResult> = combine(
        journeysRepository.getJourneyFlow(journeyEid),
        journeyTranslationRepository.getJourneyTranslationFlow(journeyEid),
    ) { model, result ->
        resolveTranslation(journey = model, toggleState = result?.state, manualTranslation = result?.translation)
    }

    private fun resolveTranslation(
        journey: JourneysModel,
        toggleState: TranslationState?,
        manualTranslation: JourneyTranslationModel?,
    ): JourneyDetailTranslationResult {
        // With null or empty steps only the translated title is needed; otherwise every step also
        // needs a non-blank translatedTitle.
        val isApiTranslated = !journey.translatedTitle.isNullOrBlank() &&
            (journey.steps.isNullOrEmpty() || journey.steps.all { !it.translatedTitle.isNullOrBlank() })

        // A manual translation is kept only with a non-blank title and exactly one entry per
        // journey step, so a 3-step journey with a 2-step manual translation drops it, and null
        // steps count as 0.
        val validatedManual = manualTranslation
            ?.takeIf {
                !it.title.isNullOrBlank() &&
                    it.steps.size == (journey.steps?.size ?: 0)
            }

        val resolver = TranslationResolver(
            toggleState = toggleState,
            hasAutoTranslation = isApiTranslated,
            manualTranslation = validatedManual,
        )

        // True when the toggle is TRANSLATED but the resolver reports no translation, which tells
        // the caller to start a manual translation at once.
        val hasJourneyTranslatedContent = toggleState == TranslationState.TRANSLATED &&
            !resolver.hasAnyTranslation

        // stepTitles pairs step eids with titles; the auto list skips steps without a
        // translatedTitle, and a null resolve result becomes an empty list.
        return JourneyDetailTranslationResult(
            title = resolver.resolve(
                fromAuto = { journey.translatedTitle },
                fromManual = { it.title },
            ),
            stepTitles = resolver.resolve(
                fromAuto = {
                    journey.steps.orEmpty().mapNotNull { step ->
                        step.translatedTitle?.let { step.eid to it }
                    }
                },
                fromManual = { manual ->
                    manual.steps.map { it.eid to it.title }
                },
            ).orEmpty(),
            translationState = resolver.translationState,
            shouldApplyAutoTranslation = isApiTranslated,
            originalLanguage = journey.originalLanguageCode?.getLanguageNameByTag(),
            translationLanguage = journey.translationLanguageCode?.getLanguageNameByTag(),
            triggerInstantManualTranslation = hasJourneyTranslatedContent,
        )
    }
}
