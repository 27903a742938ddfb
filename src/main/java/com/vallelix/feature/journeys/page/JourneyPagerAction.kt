/*
 * Defines the actions the journey pager handles: subscribing to and fetching a journey's steps,
 * moving to the next page, and marking a step as current, done or in error.
 */
package com.vallelix.feature.journeys.page

import com.vallelix.module.data.model.domain.StepType

sealed class JourneyPagerAction {
    data class SubscribeToData(val journeyEid: String) : JourneyPagerAction()
    data class FetchSteps(val journeyEid: String) : JourneyPagerAction()
    data object MoveToNextPage : JourneyPagerAction()
    data class MarkStepHasError(val stepEid: String) : JourneyPagerAction()
    data class SetCurrentStep(val stepEid: String, val stepType: StepType) : JourneyPagerAction()
    /**
     * This carries the journey id as well as the step id, unlike the other step-level actions.
     */
    data class MarkStepDone(val journeyEid: String, val stepEid: String) : JourneyPagerAction()
}
