/*
 * Immutable value holder for a group's eid, type, name, member count, GroupType and emblem
 * thumbnail URLs, where only the default emblem URL is non-null.
 */
package com.vallelix.module.data.model.domain

data class UserProfileGroupModel (
    val eid: String,
    val type: String,
    val emblemThumbnailUrl: String?,
    val defaultEmblemThumbnailUrl: String,
    val name: String,
    val numMembers: Int,
    val groupType: GroupType
)
