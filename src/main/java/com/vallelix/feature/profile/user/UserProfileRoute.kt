/*
 * Declares serializable destinations for the user profile screens. Three of them carry userEid,
 * the organizations route also carries a UserOrganizationsType, and AddBioScreen takes no
 * arguments.
 */
package com.vallelix.feature.profile.user

import kotlinx.serialization.Serializable

internal sealed class UserProfileRoute {
    @Serializable
    data class UserProfile(val userEid: String) : UserProfileRoute()

    @Serializable
    data class UserProfileDetails(val userEid: String) : UserProfileRoute()

    @Serializable
    data class UserProfileOrganizations(val userEid: String, val type: UserOrganizationsType) : UserProfileRoute()

    @Serializable
    internal data object AddBioScreen : UserProfileRoute()
}
