/*
 * Holds the banner's display state, which shows the banner only when its UI state is visible and
 * an auto-translated item exists.
 */
package com.vallelix.feature.translation.banner

import com.vallelix.ui.state.UiState
import com.vallelix.ui.state.banners.BannerUiState

data class AutoTranslationBannerState(
    val hasAutoTranslatedItem: Boolean,
    val automaticTranslationUiState: BannerUiState.AutomaticTranslationUiState,
) : UiState {
    /**
     * For example, a visible UI state with hasAutoTranslatedItem false still yields false.
     */
    val isVisible: Boolean
        get() = automaticTranslationUiState.isVisible && hasAutoTranslatedItem
}
