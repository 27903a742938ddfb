/*
 * Holds the screen state: a loading flag and the mapped group, which stays null until it is
 * loaded.
 */
package com.vallelix.feature.profile.group.details

import com.vallelix.feature.profile.group.GroupProfileUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate

data class GroupProfileDetailsState(
    val isLoading: Boolean,
    val group: GroupProfileUiModel?
) : UiStateWithId by UiStateWithIdDelegate()
