/*
 * Searches or pages through a network's groups and stores each page locally, emitting one result
 * per page. `execute` checks the collection type, then picks a source. An empty query loads all
 * groups through the legacy repository; otherwise it calls the search API through a callback. Each
 * list that arrives is saved to `groupRepository` under the search type, and then reduced to a
 * `GroupMetaModel`. Callback-based sources are wrapped in `callbackFlow` and run on the injected
 * IO dispatcher.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.VallelixService
import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.api.response.GroupResponse
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.module.data.model.domain.toModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class SearchGroupsUseCase(
    private val api: VallelixService,
    private val legacyRepository: com.vallelix.storage.repository.group.GroupRepository,
    private val groupRepository: com.vallelix.storage.repository.GroupRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    fun execute(
        networkEid: String,
        query: String,
        offset: Int = 0,
        count: Int = 20,
        groupsType: GroupsCollectionType
    ): Flow<GroupMetaModel> {
        // Only the four search types are accepted; any other type throws before a flow is built.
        if (groupsType != GroupsCollectionType.MY_BASIC_GROUPS_SEARCH &&
            groupsType != GroupsCollectionType.SEARCH &&
            groupsType != GroupsCollectionType.MY_BUSINESS_UNITS_SEARCH &&
            groupsType != GroupsCollectionType.MY_DEPARTMENTS_SEARCH) {
            throw IllegalAccessException("For getting groups use ${GetGroupsUseCase::class.java.canonicalName}")
        }

        // Used only when the query is empty. For example, MY_DEPARTMENTS_SEARCH loads
        // MY_DEPARTMENTS_STRUCTURED, and plain SEARCH falls to NON_ENTERPRISE_GROUPS.
        val groupType = when (groupsType) {
            GroupsCollectionType.MY_BASIC_GROUPS_SEARCH -> GroupsCollectionType.MY_BASIC_GROUPS_STRUCTURED
            GroupsCollectionType.MY_BUSINESS_UNITS_SEARCH -> GroupsCollectionType.MY_BUSINESS_UNITS_STRUCTURED
            GroupsCollectionType.MY_DEPARTMENTS_SEARCH -> GroupsCollectionType.MY_DEPARTMENTS_STRUCTURED
            else -> GroupsCollectionType.NON_ENTERPRISE_GROUPS
        }

        val groupListFlow = if (query.isEmpty()) {
            loadAllGroups(networkEid, offset, count, groupType)
        } else {
            loadSearch(networkEid, query, count, offset, groupsType)
        }
            .onEach { list ->
                // The first page replaces the stored groups, later pages are appended
                if (offset == 0) {
                    groupRepository.saveGroups(groupsType, null, list.map { it.toModel() })
                } else {
                    groupRepository.addGroups(groupsType, null, list.map { it.toModel() })
                }
            }

        // The flag is true only when the page came back full: 20 items with count 20 gives true, 7
        // gives false.
        return groupListFlow.map { GroupMetaModel(it.size == count) }
            .flowOn(dispatcher)
    }

    /**
     * The callback gets this producer scope, and `awaitClose` keeps the flow open until the
     * channel is closed or the collector cancels.
     */
    private fun loadSearch(networkEid: String, query: String, count: Int, offset: Int, groupsType: GroupsCollectionType) = callbackFlow {
        val callback = SearchGroupsCallback<GroupResponse>(this)

        // Plain SEARCH sends no type or scope map, so `getTypeAndScope` only ever sees the three
        // MY_* types.
        if (groupsType == GroupsCollectionType.SEARCH) {
            api.searchGroups(networkEid, query, count, offset).enqueue(callback)
        } else {
            api.searchGroups(networkEid, query, count, offset, getTypeAndScope(groupsType)).enqueue(callback)
        }

        awaitClose()
    }

    /**
     * Turns a MY_* search type into the API's type and scope query values; every case uses scope
     * my_groups.
     */
    private fun getTypeAndScope(groupsType: GroupsCollectionType): HashMap<String, String> =
        when (groupsType) {
                GroupsCollectionType.MY_BUSINESS_UNITS_SEARCH -> hashMapOf("type" to "business_unit,local_department", "scope" to "my_groups")
                GroupsCollectionType.MY_BASIC_GROUPS_SEARCH -> hashMapOf("type" to "basic", "scope" to "my_groups")
                GroupsCollectionType.MY_DEPARTMENTS_SEARCH -> hashMapOf("type" to "department", "scope" to "my_groups")
                else -> throw IllegalArgumentException("Wrong group type $groupsType")
            }

    private fun loadAllGroups(networkEid: String, offset: Int, count: Int, groupsType: GroupsCollectionType): Flow<List<GroupResponse>> =
        callbackFlow {
            // On success, one list is sent and the channel is closed, so the flow emits once. On
            // error, closing with the throwable makes the flow fail.
            legacyRepository.getGroups(networkEid, groupsType, null, "my_groups", count, offset, { groups, _ ->
                trySend(groups)
                close()
            }, {
                close(it)
            })
            awaitClose()
        }
            .flowOn(dispatcher)
}
