/*
 * Defines the closed set of outcomes that the search results interactor emits through flows:
 * results, filters, suggestions, navigation, loading markers and errors. Because the class is
 * sealed, a when over it can cover every case without an else branch.
 */
package com.vallelix.feature.search.global.results

import com.vallelix.feature.search.global.SearchNavigation
import com.vallelix.usecase.model.FilterModel
import com.vallelix.usecase.model.GenericGroup
import com.vallelix.usecase.model.SearchModel
import com.vallelix.usecase.model.SuggestionModel

sealed class GlobalSearchResultsResult {
    data class Loaded(
        val searchList: List<SearchModel>,
        val query: String?,
        val isFeedbackActive: Boolean,
        val localizedBusinessUnit: GenericGroup,
        val localizedDepartment: GenericGroup,
        val numberOfItemsPerCategory: Int
    ) : GlobalSearchResultsResult()

    data class FiltersLoaded(
        val filters: List<FilterModel>,
        val localizedBusinessUnit: GenericGroup,
        val localizedDepartment: GenericGroup
    ) : GlobalSearchResultsResult()

    /**
     * The destination is nullable, so a consumer must handle a Navigate that carries no
     * navigation.
     */
    data class Navigate(val navigation: SearchNavigation?) : GlobalSearchResultsResult()
    data object FileDownloadStarted : GlobalSearchResultsResult()
    /**
     * LoadingStarted and LoadingFinished are separate objects, so a consumer holds the in-progress
     * state from one to the other.
     */
    data object LoadingStarted : GlobalSearchResultsResult()
    data object LoadingFinished : GlobalSearchResultsResult()
    data class FilterSelected(val filterModel: FilterModel) : GlobalSearchResultsResult()
    data object RequestStoragePermission : GlobalSearchResultsResult()
    data class SuggestionsLoaded(val query: String?, val suggestionsList: List<SuggestionModel>) :
        GlobalSearchResultsResult()

    data class Error(val error: Throwable) : GlobalSearchResultsResult()
}
