/*
 * Turns a paged, callback-based group fetch into a Flow and caches each page locally. execute
 * rejects search collections, and loadGroups makes one request with the scope from getScope. Each
 * result is written to the repository and then reduced to a GroupMetaModel. The request and the
 * writes run on the injected dispatcher.
 */
package com.vallelix.usecase

import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.storage.repository.group.GroupRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class GetGroupsUseCase(
    private val api: GroupRepository,
    private val groupRepository: com.vallelix.storage.repository.GroupRepository,
    @IoDispatcher val dispatcher: CoroutineDispatcher,
) {

    fun execute(
        networkEid: String,
        groupsType: GroupsCollectionType,
        parentEid: String? = null,
        isAdmin: Boolean = false,
        offset: Int = 0,
        count: Int = 20,
    ): Flow<GroupMetaModel> {
        // The check runs when execute is called, not when the flow is collected, so a search type
        // throws at the call site.
        if (
            groupsType == GroupsCollectionType.SEARCH ||
            groupsType == GroupsCollectionType.MY_BASIC_GROUPS_SEARCH ||
            groupsType == GroupsCollectionType.MY_BUSINESS_UNITS_SEARCH
        ) {
            throw IllegalAccessException("For search use ${SearchGroupsUseCase::class.java.canonicalName}")
        }

        // A page counts as full by its size alone: with count 20, a page of 20 groups gives
        // hasMore true and a page of 13 gives false.
        return loadGroups(
            networkEid = networkEid,
            groupsType = groupsType,
            parentEid = parentEid,
            isAdmin = isAdmin,
            count = count,
            offset = offset,
        ).onEach { (groups, _) ->
            if (offset == 0) {
                // Offset 0 means a fresh first page, so the stored list for this type and parent
                // is replaced; any other offset appends to it.
                groupRepository.saveGroups(groupsType = groupsType, parentEid = parentEid, groups = groups.map { it.toModel() })
            } else {
                groupRepository.addGroups(groupsType = groupsType, parentEid = parentEid, groups = groups.map { it.toModel() })
            }
        }.map { (groups, meta) ->
            GroupMetaModel(
                hasMore = groups.size == count,
                meta = meta?.let { GroupMetaModel.Meta(it.totalMemberships, it.numDisabledNotifications) },
            )
        }.flowOn(dispatcher)
    }

    /**
     * Admins fetching "My local departments" use scope "relevant_groups".
     * In all other cases we fetch groups with scope "my_groups"
     */
    private fun getScope(isUserAdmin: Boolean, groupsType: GroupsCollectionType): String {
        return if (isUserAdmin && groupsType == GroupsCollectionType.MY_LOCAL_DEPARTMENTS) {
            "relevant_groups"
        } else {
            "my_groups"
        }
    }

    private fun loadGroups(
        networkEid: String,
        groupsType: GroupsCollectionType,
        parentEid: String?,
        isAdmin: Boolean,
        count: Int,
        offset: Int,
    ) = callbackFlow {
        api.getGroups(
            networkEid,
            groupsType,
            parentEid,
            getScope(isAdmin, groupsType),
            // GroupRepositoryImpl sends these two as the service's limit and offset, in this order.
            count,
            offset,
            { groups, meta ->
                trySend(groups to meta)
                // Closing right after the one send makes the flow emit exactly one pair and then
                // complete.
                close()
            },
            {
                close(it)
            },
        )

        // Keeps the callbackFlow open until a callback closes it; a failure passed to close
        // reaches collectors as an exception.
        awaitClose()
    }
}
