/*
 * UI states for the terms title: still loading, or a known name.
 */
package com.vallelix.feature.legaldocuments

import com.vallelix.ui.state.UiState

sealed class TermsOfUseUiState : UiState {
    data object Loading : TermsOfUseUiState()
    data class NameLoaded(val name: String) : TermsOfUseUiState()
}
