/*
 * Lists the results the journey pager pipeline can produce, so that collectors can branch over
 * them with an exhaustive when.
 */
package com.vallelix.feature.journeys.page

import com.vallelix.feature.journeys.detail.JourneyStepUiModel
import com.vallelix.module.data.model.domain.StepType

sealed class JourneyPagerResult {
    data class StepsLoaded(
        val steps: List<JourneyStepUiModel.Step>
    ) : JourneyPagerResult()

    data class LoadingStateUpdated(
        val isLoading: Boolean
    ) : JourneyPagerResult()

    /**
     * StepCompletionDetails sets isLastStepToCompletion when at most one step remains; for
     * example, 5 total steps with 4 completed gives 5 - 4 = 1, which is true.
     */
    data class StepDetailsUpdated(
        val isLastStepToCompletion: Boolean,
        val stepType: StepType
    ) : JourneyPagerResult()

    data object JourneyHasCompleted : JourneyPagerResult()

    data class Error(
        val error: Throwable
    ) : JourneyPagerResult()

    data class PageError(
        val stepEid: String
    ) : JourneyPagerResult()

    data object MoveToNextPage : JourneyPagerResult()
}
