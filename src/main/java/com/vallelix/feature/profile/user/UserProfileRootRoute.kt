/*
 * Serializable route that opens the user profile root for one userEid.
 */
package com.vallelix.feature.profile.user

import kotlinx.serialization.Serializable

@Serializable
data class UserProfileRootRoute(val userEid: String)
