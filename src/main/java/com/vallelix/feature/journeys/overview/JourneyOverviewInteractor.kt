/*
 * Maps a stream of journey overview actions to results, one for one: loading-state and error
 * actions are split out by type, each turned into its matching result, and both result streams are
 * merged into one flow.
 */
package com.vallelix.feature.journeys.overview

import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

internal class JourneyOverviewInteractor : CoInteractor<JourneyOverviewAction, JourneyOverviewResult> {

    /**
     * Actions of any other type match neither filter and yield no result.
     */
    override fun actionProcessor(action: Flow<JourneyOverviewAction>) =
        merge(
            action.filterIsInstance<JourneyOverviewAction.UpdateLoadingState>()
                .flatMapLatest { updateLoadingState(it) },
            action.filterIsInstance<JourneyOverviewAction.OnError>()
                .flatMapLatest { onError(it) }
        )

    private fun updateLoadingState(action: JourneyOverviewAction.UpdateLoadingState) = flow {
        emit(JourneyOverviewResult.LoadingStateUpdated(action.isLoading, action.isEmpty))
    }

    private fun onError(action: JourneyOverviewAction.OnError) = flow {
        emit(JourneyOverviewResult.Error(action.throwable))
    }
}
