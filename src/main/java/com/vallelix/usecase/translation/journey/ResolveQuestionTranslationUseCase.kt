/*
 * Streams the display translation of one journey question by joining the question's stored record
 * with the journey's stored translation settings. execute combines both flows and, on each
 * emission, takes the step's manual override and the toggle state and passes them to
 * resolveTranslation. That method checks whether the auto translation and the manual one are
 * complete, then lets TranslationResolver choose each field and the state. Nothing is kept between
 * emissions.
 */
package com.vallelix.usecase.translation.journey

import com.vallelix.feature.journeys.JourneysRepository
import com.vallelix.feature.translation.TranslationResolver
import com.vallelix.module.data.model.domain.JourneyQuestionTranslationModel
import com.vallelix.module.data.model.domain.QuestionModel
import com.vallelix.storage.repository.journey.JourneyTranslationRepository
import com.vallelix.ui.models.TranslationState
import com.vallelix.util.getLanguageNameByTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Resolves the display translation for a single question/step.
 *
 * Combines the question's database state (needed reactively via Flow) with
 * the journey-level toggle and per-question manual overrides, then delegates
 * field selection to [TranslationResolver].
 */
class ResolveQuestionTranslationUseCase(
    private val journeysRepository: JourneysRepository,
    private val journeyTranslationRepository: JourneyTranslationRepository
) {
    /**
     * combine emits only once both flows have emitted, then again whenever either one changes.
     */
    fun execute(journeyEid: String, stepEid: String): Flow<QuestionTranslationResult> {
        return combine(
            journeysRepository.getQuestionFlow(stepEid),
            journeyTranslationRepository.getJourneyTranslationFlow(journeyEid)
        ) { question, storedTranslation ->
            val toggleState = storedTranslation?.state
            // Overrides are keyed by step eid, so a missing stored translation, map or key gives
            // null.
            val manualTranslation = storedTranslation?.translation?.questionTranslations?.get(stepEid)
            resolveTranslation(question, toggleState, manualTranslation)
        }
    }

    private fun resolveTranslation(
        question: QuestionModel,
        toggleState: TranslationState?,
        manualTranslation: JourneyQuestionTranslationModel?
    ): QuestionTranslationResult {
        val autoTranslationAvailable = hasAutoTranslation(question)
        // A manual translation is dropped unless its title is non-blank, its choice count matches
        // the question's, and it has a non-blank description whenever the question has one; for
        // example, 2 override choices against 3 question choices gives null.
        val effectiveManualTranslation = manualTranslation.takeIf {
            it != null &&
                it.title.isNotBlank() &&
                it.choices.size == question.choices.size &&
                (question.description == null || !it.description.isNullOrBlank())
        }

        val resolver = TranslationResolver(
            toggleState = toggleState,
            hasAutoTranslation = autoTranslationAvailable,
            manualTranslation = effectiveManualTranslation
        )

        // True when the toggle is TRANSLATED but the resolver reports no usable translation.
        val manualUnavailable = toggleState == TranslationState.TRANSLATED && !resolver.hasAnyTranslation

        // Choices without translated text are skipped, so this list can be shorter than the choice
        // list.
        fun QuestionModel.toContentPairs() = choices.mapNotNull { choice ->
            choice.translatedText?.let { choice.eid to it }
        }

        return QuestionTranslationResult(
            title = resolver.resolve(
                fromAuto = { question.translatedTitle },
                fromManual = { it.title }
            ),
            description = resolver.resolve(
                fromAuto = { question.translatedDescription },
                fromManual = { it.description }
            ),
            choiceTexts = resolver.resolve(
                fromAuto = { question.toContentPairs() },
                fromManual = { module -> module.choices.map { it.eid to it.text } }
            ) ?: emptyList(),
            translationState = resolver.translationState,
            shouldApplyAutoTranslation = autoTranslationAvailable,
            originalLanguage = question.originalLanguageCode?.getLanguageNameByTag(),
            translationLanguage = question.translationLanguageCode?.getLanguageNameByTag(),
            triggerInstantManualTranslation = manualUnavailable
        )
    }

    /**
     * A question with no choices passes the choice check, because all on an empty list is true.
     */
    private fun hasAutoTranslation(question: QuestionModel): Boolean {
        val questionTitleMissing = question.translatedTitle.isNullOrBlank()
        val allChoicesTranslated = question.choices.all { !it.translatedText.isNullOrBlank() }
        val descriptionMissing = question.description != null && question.translatedDescription.isNullOrBlank()
        return !questionTitleMissing && allChoicesTranslated && !descriptionMissing
    }
}
