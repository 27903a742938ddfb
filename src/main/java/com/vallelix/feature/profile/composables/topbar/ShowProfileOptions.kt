package com.vallelix.feature.profile.composables.topbar

import com.vallelix.feature.profile.options.ProfileOptionUiModel

/**
 * The options of an open profile menu; a null value in the screen state means the menu is closed.
 */
data class ShowProfileOptions(
    val profileOptions: List<ProfileOptionUiModel>,
)
