/*
 * Reduces Result values into GlobalSearchDrilldownState for the drilldown search screen. A
 * delegate that implements GlobalSearchTypeViewModelDelegate is exposed through this class, and
 * init hands it this view model's postAction so it can post actions. Results of the
 * GlobalSearchTypeResult kind drive the loading, paging, content and error flags. Two drilldown
 * results fire snackbar and permission events, and each successful load rebuilds the list with
 * combineResults.
 */
package com.vallelix.feature.search.global.drilldown

import com.vallelix.feature.search.global.GlobalSearchUiMapper
import com.vallelix.feature.search.global.SearchFeedbackUiModel
import com.vallelix.feature.search.global.SearchUiModel
import com.vallelix.feature.search.global.drilldown.delegate.GlobalSearchTypeResult
import com.vallelix.feature.search.global.drilldown.delegate.GlobalSearchTypeViewModelDelegate
import com.vallelix.usecase.model.GenericGroup
import com.vallelix.usecase.model.SearchItemType
import com.vallelix.usecase.model.SearchModelData
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

class GlobalSearchDrilldownViewModel(
    private val globalSearchUiMapper: GlobalSearchUiMapper,
    globalSearchTypeViewModelDelegate: GlobalSearchTypeViewModelDelegate.Imp,
    interactor: GlobalSearchDrilldownInteractor
) : CoViewModel<Action, Result, GlobalSearchDrilldownState>(interactor),
    GlobalSearchTypeViewModelDelegate by globalSearchTypeViewModelDelegate {
    init {
        // The delegate gets a reference to this view model's postAction, so actions it raises
        // enter the same pipeline as this view model's own.
        globalSearchTypeViewModelDelegate.postAction = ::postAction
    }

    /**
     * The first state shows loading with no page limit yet, and its one-shots are empty, so no
     * event fires at start.
     */
    override fun getDefaultState() = GlobalSearchDrilldownState(
        results = emptyList(),
        isLoading = true,
        isLastPage = false,
        isInitialScreen = false,
        isEmptyContent = false,
        error = null,
        navigateTo = OneShot.empty(),
        requestStoragePermission = OneShot.empty(),
        showSnackbar = OneShot.empty()
    )

    /**
     * Any result not matched here falls to else and returns the previous state unchanged.
     */
    override fun stateReducer(): (GlobalSearchDrilldownState, Result) -> GlobalSearchDrilldownState = { prevState, result ->
        when (result) {
            is GlobalSearchTypeResult.LoadingStarted -> prevState.copy(isLoading = true)
            is GlobalSearchTypeResult.LoadingFinished -> prevState.copy(isLoading = false)
            is GlobalSearchTypeResult.HasMoreChanges -> prevState.copy(isLastPage = !result.hasMore)
            is GlobalSearchTypeResult.LoadingSucceed -> {
                // A blank query with no hits is the initial screen, and a non-blank query with no
                // hits is empty content. With "abc" and zero results only isEmptyContent is true;
                // any result makes both false. isLoading is left for LoadingFinished.
                val isInitialScreen = result.query.isEmpty() && result.results.isEmpty()
                val isEmptyContent = result.query.isNotEmpty() && result.results.isEmpty()
                prevState.copy(
                    results = combineResults(
                        feedbackActive = result.isFeedbackActive,
                        results = result.results,
                        numberOfHits = result.numberOfHits,
                        searchItemType = result.searchItemType,
                        localizedBusinessUnit = result.localizedBusinessUnit,
                        localizedDepartment = result.localizedDepartment
                    ),
                    isInitialScreen = isInitialScreen,
                    isEmptyContent = isEmptyContent,
                    error = null
                )
            }

            is GlobalSearchTypeResult.Error -> prevState.copy(
                isLoading = false,
                isInitialScreen = false,
                isEmptyContent = false,
                error = result.error
            )

            is GlobalSearchTypeResult.Navigate -> prevState.copy(
                navigateTo = OneShot(result.navigation)
            )

            // These are matched by equality, not by type, and each wraps its payload in a new
            // OneShot.
            GlobalSearchDrilldownResult.FileDownloadStarted -> prevState.copy(
                showSnackbar = OneShot(globalSearchUiMapper.getDownloadStartedString())
            )

            GlobalSearchDrilldownResult.RequestStoragePermission -> prevState.copy(
                requestStoragePermission = OneShot(Unit)
            )

            else -> prevState
        }
    }

    // Optional feedback entry, then the title section, then the mapped search items.
    private fun combineResults(
        feedbackActive: Boolean,
        results: List<SearchModelData>,
        numberOfHits: Int,
        searchItemType: SearchItemType,
        localizedBusinessUnit: GenericGroup,
        localizedDepartment: GenericGroup
    ): List<SearchUiModel> {
        // SearchFeedbackUiModel is used directly as a single value, and it is only added when
        // feedback is active.
        val feedback = if (feedbackActive) SearchFeedbackUiModel else null
        val titleSection = globalSearchUiMapper.mapToTitleSectionUiModel(
            searchItemType,
            numberOfHits,
            localizedBusinessUnit,
            localizedDepartment
        )
        // listOfNotNull drops a null feedback entry. Three hits with feedback give five entries,
        // and without feedback four. An empty result list still yields the title section.
        return listOfNotNull(feedback) + listOf(titleSection) +
            results.map(globalSearchUiMapper::mapToSearchItemUiModel)
    }
}
