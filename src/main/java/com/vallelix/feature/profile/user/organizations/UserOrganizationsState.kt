/*
 * Screen state for the organizations list: an optional title, the row models to show, and one-shot
 * navigation and error values. The id behaviour is delegated to UiStateWithIdDelegate.
 */
package com.vallelix.feature.profile.user.organizations

import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class UserOrganizationsState(
    val title: String?,
    val organizations: List<UserProfileOrganizationUiModel>,
    val navigateTo: OneShot<NavigateTo>,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()
