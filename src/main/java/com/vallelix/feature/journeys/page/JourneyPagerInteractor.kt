/*
 * Turns a stream of journey pager actions into results by sending each action type to its own flow
 * and merging the outputs. These flows share state: the step id on screen, the set of step ids
 * that have failed, and three state flows holding the total count, completed count and current
 * step type. The journey subscription writes the counts, page changes write the step type, and the
 * completion details flow recombines all three whenever one changes.
 */
package com.vallelix.feature.journeys.page

import com.vallelix.feature.journeys.JourneysRepository
import com.vallelix.module.data.model.domain.StepType
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update

/**
 * Interactor for managing journey step navigation and completion.
 * Handles fetching journeys, moving through pages sequentially,
 * and tracking current step state for UI observation.
 */
class JourneyPagerInteractor(
    private val journeysRepository: JourneysRepository
) : CoInteractor<JourneyPagerAction, JourneyPagerResult> {

    /**
     * Written only by updateCurrentStepState, and read by markStepHasError to decide whether an
     * error belongs to the visible page.
     */
    private var currentStepEid = ""
    /**
     * Entries are kept so that returning to a failed step shows its error again in
     * updateCurrentStepState.
     */
    private val hasErrorStepEids = mutableSetOf<String>()

    /**
     * Internal because the mapped journey flow receives this interactor and writes these values,
     * while stepCompletionFlow reads them.
     */
    internal val totalSteps = MutableStateFlow(0)
    internal val completedSteps = MutableStateFlow(0)
    private val currentStepType = MutableStateFlow(StepType.PAGE)

    internal fun fetchJourneySteps(action: JourneyPagerAction.FetchSteps) = flow<JourneyPagerResult> {
        emit(JourneyPagerResult.LoadingStateUpdated(isLoading = true))
        // If this throws, the loading-false emission below is skipped and the catch handler deals
        // with the error instead.
        journeysRepository.fetchJourneyDetails(action.journeyEid)
        emit(JourneyPagerResult.LoadingStateUpdated(isLoading = false))
    }.catch { FetchStepsErrorHandler()(this, it) }

    /**
     * Each emission of the journey also refreshes the total and completed counts, which replaces
     * any optimistic increment made by markStepDone.
     */
    internal fun getJourneyPagerFlow(action: JourneyPagerAction.SubscribeToData): Flow<JourneyPagerResult> =
        MappedJourneyPagerFlow(journeysRepository.getJourneyFlow(action.journeyEid).filterNotNull(), this)
            .catch { JourneyPagerErrorEmitter()(this, it) }

    private fun markStepDone(action: JourneyPagerAction.MarkStepDone) = flow {
        emit(JourneyPagerResult.LoadingStateUpdated(isLoading = true))
        // Raised before the repository call so the completion details change at once. For example,
        // 3 of 5 done shows as 4 of 5 while the call runs, until the next journey emission
        // replaces the count.
        completedSteps.update { it + 1 }
        val isCompleted = journeysRepository.markStepDone(action.journeyEid, action.stepEid)
        // The repository's boolean result alone decides whether the whole journey is reported as
        // finished.
        if (isCompleted) {
            emit(JourneyPagerResult.JourneyHasCompleted)
        }
        emit(JourneyPagerResult.LoadingStateUpdated(isLoading = false))
    }.catch {
        // Stored so that a later return to this step emits its PageError again.
        hasErrorStepEids.add(action.stepEid)
        // The success path's final loading-false emission was skipped by the exception, so loading
        // is cleared here.
        emit(JourneyPagerResult.LoadingStateUpdated(isLoading = false))
        emit(JourneyPagerResult.PageError(action.stepEid))
    }

    private fun markStepHasError(action: JourneyPagerAction.MarkStepHasError) = flow {
        hasErrorStepEids.add(action.stepEid)

        // The marked step is compared with the step on screen, so no error is
        // emitted while the user is on another step.
        if (action.stepEid == currentStepEid) {
            emit(JourneyPagerResult.PageError(action.stepEid))
        }
    }

    internal fun updateCurrentStepState(action: JourneyPagerAction.SetCurrentStep) = flow {
        currentStepEid = action.stepEid
        currentStepType.value = action.stepType

        // For example, if step b fails while a is shown, nothing is emitted then, but switching to
        // b emits PageError for b.
        if (hasErrorStepEids.contains(currentStepEid)) {
            emit(JourneyPagerResult.PageError(action.stepEid))
        }
    }

    internal fun moveToNextPage(): Flow<JourneyPagerResult> = flow {
        emit(JourneyPagerResult.MoveToNextPage)
    }

    /**
     * Emits new step details whenever any of the three state flows changes, so they follow both
     * repository updates and page changes.
     */
    internal val stepCompletionFlow: Flow<JourneyPagerResult> =
        combine(totalSteps, completedSteps, currentStepType) { total, completed, type ->
            StepCompletionDetails()(total, completed, type)
        }

    /**
     * flatMapLatest cancels the previous inner flow when a newer action of the same type arrives.
     * Step marking uses flatMapMerge, so every MarkStepDone and MarkStepHasError runs to the end.
     * SubscribeToData starts both the journey flow and the completion details flow.
     */
    override fun actionProcessor(
        action: Flow<JourneyPagerAction>
    ): Flow<JourneyPagerResult> { return merge(
        action.filterIsInstance<JourneyPagerAction.FetchSteps>().flatMapLatest { fetchJourneySteps(it) },
        action.filterIsInstance<JourneyPagerAction.SubscribeToData>().flatMapLatest { getJourneyPagerFlow(it) },
        action.filterIsInstance<JourneyPagerAction.MoveToNextPage>().flatMapLatest { moveToNextPage() },
        action.filterIsInstance<JourneyPagerAction.MarkStepDone>().flatMapMerge { markStepDone(it) },
        action.filterIsInstance<JourneyPagerAction.MarkStepHasError>().flatMapMerge { markStepHasError(it) },
        action.filterIsInstance<JourneyPagerAction.SetCurrentStep>().flatMapLatest { updateCurrentStepState(it) },
        action.filterIsInstance<JourneyPagerAction.SubscribeToData>().flatMapLatest { stepCompletionFlow },
    ) }
}
