/*
 * Immutable screen state: a loading flag, the user's UI model and organization labels, plus
 * one-shot navigation and error events, with the id supplied by delegation.
 */
package com.vallelix.feature.profile.user.details

import com.vallelix.ui.models.UserProfileUiModel
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class UserProfileDetailsState(
    val isLoading: Boolean,
    val user: UserProfileUiModel?,
    val businessUnitLabel: String?,
    val localDepartmentsLabel: String?,
    val navigateTo: OneShot<NavigateTo>,
    val error: OneShot<Throwable>
): UiStateWithId by UiStateWithIdDelegate()
