/*
 * Carries one journey's display data as an immutable value: title with an optional translation,
 * status and step progress, lifecycle dates, a step list and an optional quiz.
 */
package com.vallelix.feature.journeys.detail

import com.vallelix.module.data.model.domain.JourneyStatus
import com.vallelix.ui.models.TranslationState
import java.time.ZonedDateTime

/**
 * As a data class, instances with equal fields compare equal, and copy() gives a changed instance
 * without altering this one.
 */
data class JourneysUiModel(
    val eid: String,
    val title: String,
    val translatedTitle: String?,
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
    val steps: List<JourneyStepUiModel.Step>,
    val quiz: QuizUiModel?,
    val translationState: TranslationState,
    val shouldApplyAutoTranslation: Boolean,
    val originalLanguage: String?,
    val translationLanguage: String?,
)
