package com.vallelix.module.data.model.domain

/**
 * Permissions of the user in a group, as listed in the group's comma-separated permissions.
 */
enum class GroupPermission(val permission: String) {
    JOIN(permission = "join_group"),
    REQUEST_MEMBERSHIP(permission = "group_request_membership"),
    LEAVE(permission = "leave_group")
}
