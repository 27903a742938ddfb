/*
 * Holds the top bar's screen state as a UiState: its title, which buttons and icons are visible,
 * the user in UI form, and the compose options.
 */
package com.vallelix.feature.main.topbar

import com.vallelix.ui.models.UserUiModel
import com.vallelix.ui.state.UiState
import com.vallelix.usecase.ComposeOption
import com.vallelix.usecase.FeatureAnnouncementAvailability
import com.vallelix.util.FeatureToggle

data class MainTopBarState(
    val title: String,
    val isShowSearch: Boolean,
    val isShowComposeButton: Boolean,
    val isShowScheduledPosts: Boolean,
    val user: UserUiModel?,
    val featureAnnouncement: FeatureAnnouncement?,
    val composeOptions: List<ComposeOption>,
) : UiState {
    /**
     * Unlike FeatureAnnouncementLoaded, featureToggle is nullable here, so visibility can be held
     * without a toggle.
     */
    data class FeatureAnnouncement(
        val featureToggle: FeatureToggle<FeatureAnnouncementAvailability>?,
        val isVisible: Boolean
    )
}
