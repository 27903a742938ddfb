/*
 * Tracks the journey overview's loading, empty and error state: the public methods only post
 * actions, and each JourneyOverviewResult that arrives is folded into the current state by
 * stateReducer.
 */
package com.vallelix.feature.journeys.overview

import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

/**
 * Holds the loading, empty and error state that the journey list reports to the overview.
 */
internal class JourneyOverviewViewModel(
    interactor: JourneyOverviewInteractor
) : CoViewModel<JourneyOverviewAction, JourneyOverviewResult, JourneyOverviewState>(interactor) {

    /**
     * Starts as loading and not empty, so nothing looks empty before the first report arrives.
     */
    override fun getDefaultState(): JourneyOverviewState =
        JourneyOverviewState(isLoading = true, isEmpty = false, error = OneShot.empty())

    /**
     * An error also ends loading but leaves isEmpty alone; wrapping it in OneShot lets the view
     * consume it once.
     */
    override fun stateReducer(): (JourneyOverviewState, JourneyOverviewResult) -> JourneyOverviewState = { state, result ->
        when (result) {
            is JourneyOverviewResult.LoadingStateUpdated -> state.copy(isLoading = result.isLoading, isEmpty = result.isEmpty)
            is JourneyOverviewResult.Error -> state.copy(isLoading = false, error = OneShot(result.throwable))
        }
    }

    fun updateLoadingState(isLoading: Boolean, isEmpty: Boolean) {
        postAction(JourneyOverviewAction.UpdateLoadingState(isLoading, isEmpty))
    }

    fun onError(throwable: Throwable) {
        postAction(JourneyOverviewAction.OnError(throwable))
    }
}
