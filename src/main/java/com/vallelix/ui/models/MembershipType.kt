package com.vallelix.ui.models

/**
 * The user's membership of a group, as the membership tile shows it; type is the server's value.
 */
enum class MembershipType(val type: String) {
    MEMBER("MEMBER"),
    NON_MEMBER("NON_MEMBER"),
    JOIN_GROUP("JOIN_GROUP"),
    REQUEST_MEMBERSHIP("REQUEST_MEMBERSHIP"),
    PENDING_MEMBERSHIP("PENDING_MEMBERSHIP"),
}
