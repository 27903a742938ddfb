/*
 * Maps role strings to GroupRole values by exact, case-sensitive match.
 */
package com.vallelix.module.data.model.domain

enum class GroupRole(val role: String) {
    ADMIN("admin"),
    WANNABEE("wannabee"),
    MEMBER("member"),
    INVITEE("invitee"),
    GUEST("guest"),
    UNKNOWN("");

    companion object {
        /**
         * The UNKNOWN branch catches only the empty string, while else catches any other unmatched
         * value, so both give UNKNOWN.
         */
        fun fromString(role: String) = when (role) {
            ADMIN.role -> ADMIN
            WANNABEE.role -> WANNABEE
            MEMBER.role -> MEMBER
            INVITEE.role -> INVITEE
            GUEST.role -> GUEST
            UNKNOWN.role -> UNKNOWN
            else -> UNKNOWN
        }
    }
}
