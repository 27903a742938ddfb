/*
 * Builds a live stream of a journey question's translated texts by combining the question from one
 * repository with the journey's stored translation and toggle state from another. On each emission
 * it checks whether the question carries a complete automatic translation and whether the stored
 * manual translation is complete, then passes both to TranslationResolver, which supplies the
 * title, description, choices and state. Language codes become display names in the result.
 */
package com.vallelix.usecase.translation.journey

import com.vallelix.feature.journeys.JourneysRepository
import com.vallelix.feature.translation.TranslationResolver
import com.vallelix.module.data.model.domain.JourneyQuestionTranslationModel
import com.vallelix.module.data.model.domain.QuestionModel
import com.vallelix.storage.repository.JourneyTranslationRepository
import com.vallelix.ui.models.TranslationState
import com.vallelix.util.getLanguageNameByTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetQuestionTranslationUseCase(
    private val journeysRepository: JourneysRepository,
    private val journeyTranslationRepository: JourneyTranslationRepository
) {
    /**
     * combine emits only after both flows have emitted once, then recomputes whenever either one
     * emits again.
     */
    fun execute(journeyEid: String, stepEid: String): Flow<QuestionTranslationResult> =
        combine(
            journeysRepository.getQuestionFlow(stepEid),
            journeyTranslationRepository.getJourneyTranslationFlow(journeyEid)
        ) { question, translationResult ->
            val translation = translationResult?.translation?.questionTranslations?.get(stepEid)
            resolveTranslation(question, translationResult?.state, translation)
        }

    private fun resolveTranslation(
        question: QuestionModel,
        toggleState: TranslationState?,
        manualTranslation: JourneyQuestionTranslationModel?
    ): QuestionTranslationResult {
        val hasAutoTranslation = hasAutoTranslation(question)

        // A manual translation is only used when it covers the title, every choice and the description
        val effectiveManualTranslation = manualTranslation?.takeIf {
            it.title.isNotBlank() &&
                it.choices.size == question.choices.size &&
                (question.description == null || !it.description.isNullOrBlank())
        }

        val resolver = TranslationResolver(toggleState, hasAutoTranslation, effectiveManualTranslation)

        // True when the user toggled to TRANSLATED but the resolver found neither an automatic nor
        // a complete manual translation.
        val hasAttemptedTranslation = toggleState == TranslationState.TRANSLATED && !resolver.hasAnyTranslation

        return QuestionTranslationResult(
            resolver.resolve(
                { question.translatedTitle },
                { it.title }
            ),
            resolver.resolve(
                { question.translatedDescription },
                { it.description }
            ),
            resolver.resolve(
                {
                    // Choices without translated text are dropped, so this list can be shorter
                    // than question.choices; a null result becomes an empty list.
                    question.choices.mapNotNull { choice ->
                        choice.translatedText?.let { choice.eid to it }
                    }
                },
                { it.choices.map { choice -> choice.eid to choice.text } }
            ) ?: emptyList(),
            resolver.translationState,
            hasAutoTranslation,
            question.originalLanguageCode?.getLanguageNameByTag(),
            question.translationLanguageCode?.getLanguageNameByTag(),
            hasAttemptedTranslation
        )
    }

    private fun hasAutoTranslation(question: QuestionModel): Boolean {
        val hasTitle = !question.translatedTitle.isNullOrBlank()
        // all() is true for an empty list, so a question with no choices passes this check.
        val hasChoices = question.choices.all { !it.translatedText.isNullOrBlank() }
        // A question without a description needs no translated description to count as
        // auto-translated.
        val hasDescription = question.description == null || !question.translatedDescription.isNullOrBlank()
        return hasTitle && hasChoices && hasDescription
    }
}
