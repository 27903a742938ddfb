/*
 * Screen state for group details, holding the optional about model, a loading flag and an error
 * wrapped in OneShot; its id comes from UiStateWithIdDelegate.
 */
package com.vallelix.feature.groups

import com.vallelix.ui.models.GroupAboutUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class GroupDetailsState(
    val groupAboutUiModel: GroupAboutUiModel?,
    val isLoading: Boolean,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()
