/*
 * Defines the actions for the quiz screen; each carries the journey identifier, and all but the
 * translation toggle also name the step.
 */
package com.vallelix.feature.journeys.quiz

import com.vallelix.ui.models.TranslationState

sealed class QuizAction {

    data class SubscribeToData(val journeyEid: String, val stepEid: String) : QuizAction()

    data class FetchQuiz(val journeyEid: String, val stepEid: String) : QuizAction()

    data class SubmitAnswer(val journeyEid: String, val stepEid: String, val choiceEid: String) : QuizAction()

    data class TranslateQuestion(val journeyEid: String, val stepEid: String) : QuizAction()

    /**
     * Names no step, only the journey and the TranslationState to apply.
     */
    data class ToggleTranslation(val journeyEid: String, val translationState: TranslationState) : QuizAction()
}
