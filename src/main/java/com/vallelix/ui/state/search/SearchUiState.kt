/*
 * Search states: either a term to search for, or the search having been cleared.
 */
package com.vallelix.ui.state.search

import com.vallelix.ui.state.UiState

sealed class SearchUiState : UiState {
    data class Search(val searchTerm: String) : SearchUiState()
    data object ClearedSearch : SearchUiState()
}
