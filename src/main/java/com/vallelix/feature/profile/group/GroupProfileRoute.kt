/*
 * Two serializable route cases for a group profile and its details, each keyed by the same group
 * identifier; only the cases, not the sealed base, carry serializers.
 */
package com.vallelix.feature.profile.group

import kotlinx.serialization.Serializable

sealed class GroupProfileRoute {
    @Serializable
    data class GroupProfile(val groupEid: String) : GroupProfileRoute()

    @Serializable
    data class GroupProfileDetails(val groupEid: String) : GroupProfileRoute()
}
