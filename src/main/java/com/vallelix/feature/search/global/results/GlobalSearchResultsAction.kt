/*
 * Defines a closed set of actions as a sealed class, so a Kotlin `when` over them can be
 * exhaustive without an else branch.
 */
package com.vallelix.feature.search.global.results

import com.vallelix.feature.search.global.FilterPillUiModel
import com.vallelix.feature.search.global.SearchItemUiModel
import com.vallelix.feature.search.global.SuggestionUiModel

sealed class GlobalSearchResultsAction {
    data class Subscribe(val networkEid: String) : GlobalSearchResultsAction()
    data class Load(val networkEid: String) : GlobalSearchResultsAction()
    /**
     * The query is nullable, unlike the text in ChangeQuery, so any handler must cover null.
     */
    data class SubmitQuery(val query: String?) : GlobalSearchResultsAction()
    data class ChangeQuery(val newText: String) : GlobalSearchResultsAction()
    data class SelectFilter(val filterPillUiModel: FilterPillUiModel) : GlobalSearchResultsAction()
    data class NavigateToDetail(val networkEid: String, val searchItemUiModel: SearchItemUiModel) : GlobalSearchResultsAction()
    data class NavigateToDetailFromSuggestion(val networkEid: String, val suggestionUiModel: SuggestionUiModel) : GlobalSearchResultsAction()
    /**
     * Carries only the item type and no networkEid, unlike the other navigation actions.
     */
    data class NavigateToDrilldown(val searchItemType: SearchItemUiModel.SearchItemType) : GlobalSearchResultsAction()
    /**
     * A data object has one instance and gets a generated toString.
     */
    data object NavigateToFeedback : GlobalSearchResultsAction()
}
