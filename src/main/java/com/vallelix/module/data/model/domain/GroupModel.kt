/*
 * Immutable domain model for one group, holding display data, its type, an optional parent chain
 * and the current user's metadata.
 */
package com.vallelix.module.data.model.domain

import java.time.ZonedDateTime

data class GroupModel(
    val eid: String,
    val type: String,
    val description: String,
    val emblemUrlSmall: String?,
    val emblemUrlBig: String?,
    val emblemUrl: String?,
    val defaultEmblemThumbnailUrl: String,
    val groupType: GroupType,
    val hasExternalMembers: Boolean,
    val headerBackgroundUrl: String,
    val isHidden: Boolean,
    val name: String,
    val parent: GroupModel?,
    val numMembers: Int,
    val endUserMetadata: EndUserMetadata?,
    val created: ZonedDateTime?,
    val filesRootFolderEid: String?
) {
    /**
     * Computed once when the object is built, so it is true only for public, private, restricted
     * or secret types.
     */
    val isBasicGroup = GroupType.isBasicGroup(groupType)

    // Permissions are stored as a comma-separated list
    fun hasPermission(permission: String) = endUserMetadata?.let { it.permissions.split(",").contains(permission) } == true

    /**
     * hasPermission splits permissions on commas and matches entries exactly, with no trimming,
     * and returns false when this metadata is null.
     */
    data class EndUserMetadata(val permissions: String, val role: String, val notificationsEnabled: Boolean, val isMember: Boolean)
}
