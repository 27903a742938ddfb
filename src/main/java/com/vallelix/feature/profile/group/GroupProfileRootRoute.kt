/*
 * Serializable route value that carries one group's identifier, so the whole route can be encoded
 * and decoded.
 */
package com.vallelix.feature.profile.group

import kotlinx.serialization.Serializable

@Serializable
data class GroupProfileRootRoute(
    val groupEid: String
)
