/*
 * Immutable screen state for paging through a journey's steps: the step list, details of the
 * current step, a loading flag, and OneShot-wrapped events for completion, errors, a page error
 * and moving on.
 */
package com.vallelix.feature.journeys.page

import com.vallelix.feature.journeys.detail.JourneyStepUiModel
import com.vallelix.module.data.model.domain.StepType
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class JourneyPagerState(
    val steps: List<JourneyStepUiModel.Step>,
    val stepDetails: StepDetails,
    val hasCompleted: OneShot<Unit>,
    val isLoading: Boolean,
    val error: OneShot<Throwable>,
    val pageError: OneShot<String>,
    val moveToNextPage: OneShot<Unit>
) : UiStateWithId by UiStateWithIdDelegate() {
    /**
     * Details of the step currently shown; the reducer swaps them in as one value rather than
     * field by field.
     */
    data class StepDetails(
        val isLastStepToCompletion: Boolean,
        val stepType: StepType
    )
}
