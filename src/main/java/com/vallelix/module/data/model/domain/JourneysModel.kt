/*
 * Holds a journey as an immutable value (its status, progress, step counts, dates, image and
 * title) with its steps and an optional quiz nested as their own value types.
 */
package com.vallelix.module.data.model.domain

import java.time.ZonedDateTime

/**
 * Started and completion dates are nullable while assigned and created dates are not; the three
 * translation fields default to null, so callers may omit them.
 */
data class JourneysModel(
    val eid: String,
    val title: String,
    val backgroundColor: String,
    val isNew: Boolean,
    val status: JourneyStatus,
    val progress: Float,
    val totalSteps: Int,
    val completedSteps: Int,
    val assignedDate: ZonedDateTime,
    val startedDate: ZonedDateTime?,
    val completionDate: ZonedDateTime?,
    val createdDate: ZonedDateTime,
    val imageUrl: String,
    val steps: List<StepsModel>,
    val quiz: QuizModel?,
    val translatedTitle: String? = null,
    val translationLanguageCode: String? = null,
    val originalLanguageCode: String? = null
) {
    data class StepsModel(
        val status: JourneyStatus,
        val type: StepType,
        val title: String,
        val eid: String,
        val translatedTitle: String? = null
    )
    /**
     * Null on the journey when it has no quiz.
     */
    data class QuizModel(
        val totalQuestions: Int,
        val chosenCorrectly: Int,
        val questions: List<QuestionModel>
    )
}
