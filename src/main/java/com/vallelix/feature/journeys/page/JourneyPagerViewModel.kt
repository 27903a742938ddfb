/*
 * Drives the journey pager screen by turning UI calls into JourneyPagerAction values and folding
 * JourneyPagerResult values into JourneyPagerState. The public methods do no work themselves: each
 * one posts one action to CoViewModel, which was built with the interactor. The reducer copies the
 * previous state and changes only the field that a result names, so fields such as steps or
 * isLoading survive unrelated results. Event fields get a new OneShot that wraps the result's
 * payload, while plain fields are simply overwritten.
 */
package com.vallelix.feature.journeys.page

import com.vallelix.module.data.model.domain.StepType
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class JourneyPagerViewModel(interactor: JourneyPagerInteractor) :
    CoViewModel<JourneyPagerAction, JourneyPagerResult, JourneyPagerState>(interactor) {

    /**
     * The screen starts with no steps, not loading and all events empty. The current step counts
     * as a non-final PAGE step until a StepDetailsUpdated result arrives.
     */
    override fun getDefaultState(): JourneyPagerState =
        JourneyPagerState(
            steps = emptyList(),
            stepDetails = JourneyPagerState.StepDetails(
                isLastStepToCompletion = false,
                stepType = StepType.PAGE
            ),
            hasCompleted = OneShot.empty(),
            isLoading = false,
            error = OneShot.empty(),
            pageError = OneShot.empty(),
            moveToNextPage = OneShot.empty()
        )

    override fun stateReducer(): (JourneyPagerState, JourneyPagerResult) -> JourneyPagerState =
        { prevState, result ->
            when (result) {
                is JourneyPagerResult.StepsLoaded -> prevState.copy(steps = result.steps)

                is JourneyPagerResult.JourneyHasCompleted -> prevState.copy(hasCompleted = OneShot(Unit))

                is JourneyPagerResult.StepDetailsUpdated -> prevState.copy(
                    stepDetails = JourneyPagerState.StepDetails(
                        isLastStepToCompletion = result.isLastStepToCompletion,
                        stepType = result.stepType
                    )
                )

                is JourneyPagerResult.LoadingStateUpdated -> prevState.copy(isLoading = result.isLoading)

                is JourneyPagerResult.Error -> prevState.copy(error = OneShot(result.error))

                is JourneyPagerResult.PageError -> prevState.copy(pageError = OneShot(result.stepEid))

                is JourneyPagerResult.MoveToNextPage -> prevState.copy(moveToNextPage = OneShot(Unit))
            }
        }

    fun fetchJourneySteps(journeyEid: String) {
        postAction(JourneyPagerAction.FetchSteps(journeyEid))
    }

    /**
     * Posts a SubscribeToData action, which is separate from the FetchSteps action that
     * fetchJourneySteps posts.
     */
    fun observeJourneySteps(journeyEid: String) {
        postAction(JourneyPagerAction.SubscribeToData(journeyEid))
    }

    fun markStepDone(journeyEid: String, stepEid: String) {
        postAction(JourneyPagerAction.MarkStepDone(journeyEid, stepEid))
    }

    fun markStepHasError(stepEid: String) {
        postAction(JourneyPagerAction.MarkStepHasError(stepEid))
    }

    fun setCurrentStep(stepEid: String, stepType: StepType) {
        postAction(JourneyPagerAction.SetCurrentStep(stepEid, stepType))
    }

    fun moveToNextPage() {
        postAction(JourneyPagerAction.MoveToNextPage)
    }
}
