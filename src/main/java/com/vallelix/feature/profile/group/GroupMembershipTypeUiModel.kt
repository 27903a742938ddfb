/*
 * Maps role strings to membership types; isMember holds for ADMIN and MEMBER.
 */
package com.vallelix.feature.profile.group

enum class GroupMembershipTypeUiModel {

    ADMIN,
    MEMBER,
    NON_MEMBER;

    val isMember get() = this == ADMIN || this == MEMBER

    companion object {
        /**
         * The match is exact and case-sensitive, so any other string, such as "Admin", gives
         * NON_MEMBER.
         */
        fun fromGroupRole(groupRole: String): GroupMembershipTypeUiModel = when (groupRole) {
            "admin" -> ADMIN
            "member" -> MEMBER
            else -> NON_MEMBER
        }
    }
}
