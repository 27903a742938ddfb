/*
 * Sums up a quiz: the question count, the number answered correctly, and the questions themselves.
 */
package com.vallelix.feature.journeys.detail

data class QuizUiModel(
    val totalQuestions: Int,
    val chosenCorrectly: Int,
    val questions: List<QuestionUiModel>
)
