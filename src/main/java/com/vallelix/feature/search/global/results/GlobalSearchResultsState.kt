package com.vallelix.feature.search.global.results

import com.vallelix.feature.search.global.FilterPillUiModel
import com.vallelix.feature.search.global.SearchNavigation
import com.vallelix.feature.search.global.SearchScrollContext
import com.vallelix.feature.search.global.SearchUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * Screen state for the global search results. The OneShot fields carry one-time events, such as
 * navigation, a scroll, a permission request or a snackbar text, rather than lasting state.
 */
data class GlobalSearchResultsState(
    val isLoading: Boolean,
    val error: Throwable?,
    val isInitialScreen: Boolean,
    val isEmptyContent: Boolean,
    val searchResults: Results,
    val filterPills: List<FilterPillUiModel>,
    val navigateTo: OneShot<SearchNavigation?>,
    val requestStoragePermission: OneShot<Unit>,
    val showSnackbar: OneShot<String>,
    val scrollToSearchResult: OneShot<SearchScrollContext>,
) : UiStateWithId by UiStateWithIdDelegate() {

    /** The rows of the list and whether they are search results or suggestions. */
    data class Results(
        val type: Type,
        val result: List<SearchUiModel>,
    ) {
        enum class Type {
            RESULT,
            SUGGESTION,
        }
    }
}
