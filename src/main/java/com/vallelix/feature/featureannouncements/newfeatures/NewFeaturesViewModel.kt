/*
 * Holds the screen state for a paged list of new-feature announcements. The public methods only
 * post actions to the CoViewModel base, and each NewFeaturesResult that comes back is folded by
 * stateReducer into a copy of NewFeaturesState.
 */
package com.vallelix.feature.featureannouncements.newfeatures

import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class NewFeaturesViewModel(
    interactor: NewFeaturesInteractor
) : CoViewModel<NewFeaturesAction, NewFeaturesResult, NewFeaturesState>(interactor) {
    /**
     * isLoading starts true before any result arrives, and isLastPage stays false until a
     * HasMoreChanged result sets it.
     */
    override fun getDefaultState(): NewFeaturesState {
        return NewFeaturesState(
            newFeatures = listOf(),
            error = OneShot.empty(),
            isLoading = true,
            isLastPage = false
        )
    }

    /**
     * HasMoreChanged is inverted, so hasMore false gives isLastPage true, and DataLoaded replaces
     * the list with the mapped rows.
     */
    override fun stateReducer(): (NewFeaturesState, NewFeaturesResult) -> NewFeaturesState = { state, result ->
        when (result) {
            is NewFeaturesResult.Error -> state.copy(error = OneShot(result.error))
            is NewFeaturesResult.DataLoaded -> state.copy(
                newFeatures = result.announcements.map { it.toUiModel() }
            )
            is NewFeaturesResult.LoadingStarted -> state.copy(isLoading = true)
            is NewFeaturesResult.LoadingFinished -> state.copy(isLoading = false)
            is NewFeaturesResult.HasMoreChanged -> state.copy(isLastPage = !result.hasMore)
        }
    }

    fun load(networkEid: String) {
        // The first load always asks from offset 0.
        postAction(NewFeaturesAction.LoadData(networkEid, 0))
    }

    fun subscribe(networkEid: String) {
        postAction(NewFeaturesAction.Subscribe(networkEid))
    }

    fun loadMore(networkEid: String, offset: Int) {
        // The caller supplies the offset, and it is passed on unchanged.
        postAction(NewFeaturesAction.LoadData(networkEid, offset))
    }

    fun updateNetworkFeatureToggle(networkEid: String) {
        postAction(NewFeaturesAction.UpdateNetworkFeatureToggles(networkEid))
    }
}
