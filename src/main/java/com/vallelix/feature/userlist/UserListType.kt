/*
 * Identifies which user list to show, currently only a group's members.
 */
package com.vallelix.feature.userlist

sealed class UserListType {
    data class GroupMembers(val groupEid: String) : UserListType()
}
