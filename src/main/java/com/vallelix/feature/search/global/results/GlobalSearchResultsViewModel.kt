/*
 * Turns what the interactor reports into screen state for global search. Each public method only
 * posts an action to the CoViewModel base, and every result that comes back goes through
 * stateReducer, which copies the previous state. Loaded results become a flat list made of one
 * block per category: a title, the items, and an optional show-all entry. Suggestions become a
 * header plus an optional suggestion section. Navigation, the snackbar, the storage permission
 * request and scroll-to-category requests travel as OneShot fields.
 */
package com.vallelix.feature.search.global.results

import com.vallelix.feature.search.global.FilterPillUiModel
import com.vallelix.feature.search.global.GlobalSearchUiMapper
import com.vallelix.feature.search.global.SearchFeedbackUiModel
import com.vallelix.feature.search.global.SearchItemUiModel
import com.vallelix.feature.search.global.SearchScrollContext
import com.vallelix.feature.search.global.SearchSuggestionsUiMapper
import com.vallelix.feature.search.global.SearchUiModel
import com.vallelix.feature.search.global.SuggestionUiModel
import com.vallelix.feature.search.global.results.GlobalSearchResultsAction as Action
import com.vallelix.feature.search.global.results.GlobalSearchResultsResult as Result
import com.vallelix.feature.search.global.results.GlobalSearchResultsState as State
import com.vallelix.usecase.model.FilterModel
import com.vallelix.usecase.model.GenericGroup
import com.vallelix.usecase.model.SearchModel
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

/**
 * The two mappers build every UI model used in the reducer. The interactor is only handed to the
 * base class.
 */
class GlobalSearchResultsViewModel internal constructor(
    private val globalSearchUiMapper: GlobalSearchUiMapper,
    private val searchSuggestionsUiMapper: SearchSuggestionsUiMapper,
    interactor: GlobalSearchResultsInteractor,
) : CoViewModel<Action, Result, State>(
    interactor,
) {

    /**
     * The screen starts on the initial view: not loading, no error, an empty RESULT list, no
     * filter pills, and all OneShot events empty.
     */
    override fun getDefaultState(): State {
        return State(
            isLoading = false,
            error = null,
            isInitialScreen = true,
            isEmptyContent = false,
            searchResults = State.Results(
                type = State.Results.Type.RESULT,
                result = emptyList(),
            ),
            filterPills = emptyList(),
            navigateTo = OneShot.empty(),
            requestStoragePermission = OneShot.empty(),
            showSnackbar = OneShot.empty(),
            scrollToSearchResult = OneShot.empty(),
        )
    }

    /**
     * Each branch copies prevState, so fields it does not name keep their values. For example,
     * Error leaves the last searchResults and filterPills on screen.
     */
    override fun stateReducer(): (State, Result) -> State = { prevState, result ->
        when (result) {
            is Result.Error -> prevState.copy(
                isLoading = false,
                error = result.error,
                isInitialScreen = false,
                isEmptyContent = false,
            )
            is Result.Loaded -> {
                // Category blocks are appended in searchList order, so the order of the backend
                // list is the order on screen.
                val files = ArrayList<SearchUiModel>()
                result.searchList.forEach { resultPart ->
                    files.addAll(
                        collectSearchResults(
                            resultPart,
                            result.localizedBusinessUnit,
                            result.localizedDepartment,
                            result.numberOfItemsPerCategory,
                        ),
                    )
                }
                // isInitialScreen needs a null or empty query with no sections, while isEmptyContent
                // needs a non-empty query with no sections, so both are never true together; a
                // blank query of spaces counts as non-empty here.
                prevState.copy(
                    error = null,
                    isInitialScreen = result.query.isNullOrEmpty() && result.searchList.isEmpty(),
                    isEmptyContent = result.query?.isNotEmpty() == true && result.searchList.isEmpty(),
                    searchResults = State.Results(
                        type = State.Results.Type.RESULT,
                        result = addFeedbackIfNecessary(
                            files,
                            result.isFeedbackActive,
                            result.query,
                        ),
                    ),
                )
            }
            // Loaded does not touch isLoading, so only LoadingFinished, Error or SuggestionsLoaded
            // clear it after a load.
            Result.LoadingStarted -> prevState.copy(isLoading = true)
            Result.LoadingFinished -> prevState.copy(isLoading = false)
            is Result.Navigate -> prevState.copy(navigateTo = OneShot(result.navigation))
            // The snackbar text comes from the mapper, so the reducer never holds string resources
            // itself.
            Result.FileDownloadStarted -> prevState.copy(showSnackbar = OneShot(globalSearchUiMapper.getDownloadStartedString()))
            // Unit is only a trigger; the view reacts to the OneShot firing, not to its value.
            Result.RequestStoragePermission -> prevState.copy(requestStoragePermission = OneShot(Unit))
            is Result.SuggestionsLoaded -> prevState.copy(
                isLoading = false,
                error = null,
                isInitialScreen = result.query.isNullOrEmpty() && result.suggestionsList.isEmpty(),
                isEmptyContent = false,
                searchResults = State.Results(
                    type = State.Results.Type.SUGGESTION,
                    result = getSuggestionsList(result),
                ),
            )

            is Result.FiltersLoaded -> prevState.copy(
                filterPills = result.filters.map { filter ->
                    globalSearchUiMapper.mapToFilterPill(filter, result.localizedBusinessUnit, result.localizedDepartment)
                },
            )

            is Result.FilterSelected -> prevState.copy(
                scrollToSearchResult = OneShot(
                    SearchScrollContext(
                        when (result.filterModel) {
                            is FilterModel.AllFilterModel -> null
                            is FilterModel.SearchFilterModel -> {
                                // With AllFilterModel the scroll context carries null, while a
                                // specific filter scrolls to the category its type maps to.
                                globalSearchUiMapper.mapSearchItemType(
                                    result.filterModel.type,
                                )
                            }
                        },
                    ),
                ),
            )
        }
    }

    fun subscribe(networkEid: String) {
        postAction(Action.Subscribe(networkEid))
    }

    fun load(networkEid: String) {
        postAction(Action.Load(networkEid))
    }

    /**
     * A null query is posted as an empty string, so actions never carry null.
     */
    fun submitQuery(query: String?) {
        postAction(Action.SubmitQuery(query.orEmpty()))
    }

    fun navigateToFeedback() {
        postAction(Action.NavigateToFeedback)
    }

    fun navigateToDetail(searchItemUiModel: SearchItemUiModel, networkEid: String) {
        postAction(Action.NavigateToDetail(networkEid, searchItemUiModel))
    }

    /**
     * This overload starts from a tapped suggestion rather than from a result item, and maps to
     * its own action.
     */
    fun navigateToDetail(suggestionUiModel: SuggestionUiModel, networkEid: String) {
        postAction(Action.NavigateToDetailFromSuggestion(networkEid, suggestionUiModel))
    }

    fun navigateToDrilldown(searchItemType: SearchItemUiModel.SearchItemType) {
        postAction(Action.NavigateToDrilldown(searchItemType))
    }

    fun changeQuery(newText: String) {
        postAction(Action.ChangeQuery(newText))
    }

    fun selectFilter(filterUiModel: FilterPillUiModel) {
        postAction(Action.SelectFilter(filterUiModel))
    }

    private fun collectSearchResults(
        searchModel: SearchModel,
        localizedBusinessUnit: GenericGroup,
        localizedDepartment: GenericGroup,
        maxNumberOfItemsPerCategory: Int,
    ): List<SearchUiModel> {
        // A block is the title, then one entry per returned item, then a show-all entry only when
        // hits exceed the per-category limit. For example, 12 hits with a limit of 5 and 5 items
        // gives 7 entries, while exactly 5 hits gives 6.
        return listOf(
            globalSearchUiMapper.mapToTitleSectionUiModel(
                searchModel.searchItemType,
                searchModel.numberOfHits,
                localizedBusinessUnit,
                localizedDepartment,
            ),
        ) + searchModel.results.map {
            globalSearchUiMapper.mapToSearchItemUiModel(it)
        } + listOfNotNull(
            if (searchModel.numberOfHits > maxNumberOfItemsPerCategory) {
                globalSearchUiMapper.mapToShowAllSectionUiModel(
                    searchModel.searchItemType,
                    searchModel.numberOfHits,
                    localizedBusinessUnit,
                    localizedDepartment,
                )
            } else {
                null
            },
        )
    }

    /**
     * The query header is always present, built from an empty string when the query is null. The
     * section header and items follow only when there are suggestions, so 3 suggestions give 5
     * entries and none give 1.
     */
    private fun getSuggestionsList(result: Result.SuggestionsLoaded): List<SearchUiModel> =
        listOf(searchSuggestionsUiMapper.getSuggestionQueryHeader(result.query.orEmpty())) +
            when {
                result.suggestionsList.isNotEmpty() -> listOf(searchSuggestionsUiMapper.getSuggestionSection()) +
                    result.suggestionsList.map {
                        searchSuggestionsUiMapper.mapSuggestion(it)
                    }

                else -> emptyList()
            }

    private fun addFeedbackIfNecessary(
        searchUiModels: List<SearchUiModel>,
        isFeedbackActive: Boolean,
        query: String?,
    ): List<SearchUiModel> = when {
        // The feedback entry goes first only when feedback is active and the query has a
        // non-whitespace character. A query of spaces therefore gets no feedback entry, even
        // though the Loaded branch counts it as non-empty.
        isFeedbackActive && query?.isNotBlank() == true -> listOf(SearchFeedbackUiModel) + searchUiModels
        else -> searchUiModels
    }
}
