/*
 * Turns screen requests into JourneyListAction objects and folds JourneyListResult values back
 * into a JourneyListState. Each public method only wraps its arguments in an action and hands it
 * to postAction from CoViewModel. stateReducer is the single place where state changes: each
 * result copies the previous state and replaces just the fields that result carries.
 */
package com.vallelix.feature.journeys.list

import com.vallelix.feature.journeys.JourneysRepository
import com.vallelix.module.data.model.domain.JourneyStatus
import com.vallelix.ui.models.TranslationState
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class JourneyListViewModel(
    interactor: JourneyListInteractor
) : CoViewModel<JourneyListAction, JourneyListResult, JourneyListState>(interactor) {
    /**
     * Unlike fetchJourneys, this takes no offset and has no defaults, so callers must always pass
     * a filter (null for none) and an order.
     */
    fun subscribeToData(filter: JourneyStatus?, order: JourneysRepository.Order) {
        postAction(JourneyListAction.SubscribeToData(filter, order))
    }

    /**
     * With no arguments this requests the first page (offset 0), unfiltered, in ascending order.
     */
    fun fetchJourneys(
        offset: Int = 0,
        filter: JourneyStatus? = null,
        order: JourneysRepository.Order = JourneysRepository.Order.ASCENDING
    ) {
        postAction(JourneyListAction.FetchJourneys(offset, filter, order))
    }

    fun translateJourney(journeyEid: String) {
        postAction(JourneyListAction.TranslateJourney(journeyEid))
    }

    fun toggleTranslation(journeyEid: String, translationState: TranslationState) {
        postAction(JourneyListAction.ToggleTranslation(journeyEid, translationState))
    }

    /**
     * Each branch overwrites only its own fields, so for example a HasMore result leaves journeys,
     * isLoading and any stored error unchanged.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun stateReducer(): (prevState: JourneyListState, result: JourneyListResult) -> JourneyListState =
        { prevState, result ->
            when (result) {
                is JourneyListResult.JourneysLoaded -> prevState.copy(
                    journeys = result.journeys,
                    isTranslationEnabled = result.isTranslationEnabled
                )
                is JourneyListResult.IsLoadingStateUpdated -> prevState.copy(
                    isLoading = result.isLoading
                )
                is JourneyListResult.HasMore -> prevState.copy(
                    hasMore = result.hasMore
                )
                is JourneyListResult.Error -> prevState.copy(
                    error = OneShot(result.throwable)
                )
            }
        }

    /**
     * The constructor arguments are positional: an empty journey list, three false flags and an
     * empty OneShot for the error.
     */
    override fun getDefaultState() = JourneyListState(emptyList(), false, false, false, OneShot.empty())
}
