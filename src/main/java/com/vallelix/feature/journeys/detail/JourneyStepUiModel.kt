/*
 * Row models for the journey steps list: one Footer object, and the Step rows that the step
 * delegate binds.
 */
package com.vallelix.feature.journeys.detail

import com.vallelix.module.data.model.domain.StepType

sealed class JourneyStepUiModel {

    data object Footer : JourneyStepUiModel()
    data class Step(
        val title: String,
        val translatedTitle: String?,
        val type: StepType,
        val isDone: Boolean,
        val stepEid: String
    ) : JourneyStepUiModel()
}
