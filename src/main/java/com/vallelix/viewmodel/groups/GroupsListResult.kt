/*
 * Lists the outcomes that group-list work can report, which GroupsListViewModel's reducer folds
 * into GroupsListState; loaded items come paired with the collection type they were fetched for,
 * and loadingInProgress holds eids of groups with a request under way.
 */
package com.vallelix.viewmodel.groups

import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupsCollectionType

sealed class GroupsListResult {
    data class ItemsLoaded(val items: List<Pair<GroupModel, GroupsCollectionType>>, val loadingInProgress: Set<String>) :
        GroupsListResult()
    data class HasMoreChanged(val hasMore: Boolean) : GroupsListResult()
    data object JoinedGroup : GroupsListResult()
    data object LeftGroup : GroupsListResult()
    data object RequestedMembershipGroup : GroupsListResult()
    data object LoadingStarted : GroupsListResult()
    data object LoadingFinished : GroupsListResult()
    data class Error(val error: Throwable) : GroupsListResult()
}
