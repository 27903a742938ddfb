/*
 * Defines a closed set of requests for a groups list: a first load, a paged load from an offset,
 * and joining or leaving one group, each carrying the ids it needs.
 */
package com.vallelix.viewmodel.groups

import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.GroupsCollectionType

sealed class GroupsListAction {
    data class LoadData(val networkEid: String, val parentEid: String?, val groupsType: GroupsCollectionType) :
        GroupsListAction()

    data class JoinGroup(val networkEid: String, val groupEid: String, val groupType: GroupType) : GroupsListAction()
    data class LeaveGroup(val networkEid: String, val groupEid: String, val groupType: GroupType) : GroupsListAction()
    /**
     * Unlike LoadData, this also takes an offset, an admin flag and an optional search string.
     */
    data class LoadMore(
        val networkEid: String,
        val parentEid: String?,
        val groupsType: GroupsCollectionType,
        val offset: Int,
        val isAdmin: Boolean,
        val search: String = ""
    ) : GroupsListAction()
}
