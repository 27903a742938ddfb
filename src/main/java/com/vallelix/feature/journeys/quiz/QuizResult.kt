/*
 * Defines a closed set of quiz outcomes, from loaded content with its translation settings to
 * loading, translating, submission and failure signals, so a `when` over them can be exhaustive.
 */
package com.vallelix.feature.journeys.quiz

import com.vallelix.module.data.model.domain.QuestionModel
import com.vallelix.ui.models.TranslationState

sealed class QuizResult {
    /**
     * Both the quiz and individual entries in the translated choice list may be null.
     */
    data class QuizLoaded(
        val quiz: QuestionModel?,
        val translationTitle: String?,
        val translationDescription: String?,
        val translationChoiceTexts: List<Pair<String, String>?>,
        val isTranslationEnabled: Boolean,
        val translationState: TranslationState,
        val shouldApplyAutoTranslation: Boolean,
        val originalLanguage: String?,
        val translationLanguage: String?,
        val triggerInstantManualTranslation: Boolean,
    ) : QuizResult()

    data class IsLoading(val isLoading: Boolean) : QuizResult()
    data class IsTranslating(val isTranslating: Boolean) : QuizResult()
    data class AnswerSubmitted(val hasCompleted: Boolean) : QuizResult()
    /**
     * Carries the raised throwable itself, not a message.
     */
    data class Error(val throwable: Throwable) : QuizResult()
}
