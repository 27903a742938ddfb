/*
 * Pairs a userEid with a UserOrganizationsType, and equality and copy() use both fields.
 */
package com.vallelix.ui.navigation

import com.vallelix.feature.profile.user.UserOrganizationsType

data class NavigateToUserProfileOrganizations(
    val userEid: String,
    val type: UserOrganizationsType,
) : NavigateTo
