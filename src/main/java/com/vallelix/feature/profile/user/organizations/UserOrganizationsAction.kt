/*
 * Defines the only action for the organizations screen, which asks to load one user's
 * organizations of a given type.
 */
package com.vallelix.feature.profile.user.organizations

import com.vallelix.feature.profile.user.UserOrganizationsType
import com.vallelix.viewmodel.rx.Action

sealed class UserOrganizationsAction : Action {
    data class Init(val userEid: String, val type: UserOrganizationsType) : UserOrganizationsAction()
}
