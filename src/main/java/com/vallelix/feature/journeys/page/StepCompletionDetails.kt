package com.vallelix.feature.journeys.page

import com.vallelix.module.data.model.domain.StepType

class StepCompletionDetails {
    /**
     * Example: total 5, completed 4 leaves one open, so true; completed equal to total also yields
     * true.
     */
    suspend operator fun invoke(
        totalSteps: Int,
        completedSteps: Int,
        type: StepType
    ): JourneyPagerResult.StepDetailsUpdated {
        // The current step is the last one when at most one step remains open
        return JourneyPagerResult.StepDetailsUpdated(
            isLastStepToCompletion = totalSteps - completedSteps <= 1,
            stepType = type
        )
    }
}
