/*
 * Describes one recipient, identified by eid and a Type, with optional display details, a nested
 * parent recipient, the current user's permissions and membership, and who completed it and when.
 */
package com.vallelix.module.data.model.domain

import java.util.Date

data class RecipientModel(
    val eid: String,
    val type: Type,
    val name: String? = null,
    val parentName: String? = null,
    val thumbnailUrl: String? = null,
    val userState: UserModel.UserState? = null,
    val groupType: GroupType? = null,
    val parent: RecipientModel? = null,
    val endUserMetadata: EndUserMetadata? = null,
    val completedBy: UserModel? = null,
    val completedAt: Date? = null,
) {
    data class EndUserMetadata(
        val permissions: String,
        val role: GroupRole?,
        val isMember: Boolean,
    )

    enum class Type(val type: String) {
        UNKNOWN("unknown"),
        NETWORK("network"),
        GROUP("group"),
        USER("user"),
        MESSAGE("message"),
        CONVERSATION("conversation");

        companion object {
            /**
             * Matches the raw string exactly and case-sensitively, so an unmatched value such as
             * "Group" or an empty string falls back to UNKNOWN instead of throwing.
             */
            fun fromString(type: String) = entries.find { it.type == type } ?: UNKNOWN
        }
    }
}
