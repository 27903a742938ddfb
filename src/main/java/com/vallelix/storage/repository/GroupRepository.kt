package com.vallelix.storage.repository

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.storage.IDBHandler
import io.reactivex.rxjava3.core.Scheduler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Local store of groups. Group lists are kept in memory per collection type and parent eid; a
 * single group is looked up in memory first and else read from the database handler, again on
 * every [DBUpdateTriggerIndex.Groups] write.
 */
class GroupRepository(
    private val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    private val scheduler: Scheduler,
    private val dispatcher: CoroutineDispatcher,
) {
    private data class CollectionKey(val type: GroupsCollectionType, val parentEid: String?)

    private val groups = MutableStateFlow<Map<String, GroupModel>>(emptyMap())
    private val collections = MutableStateFlow<Map<CollectionKey, List<String>>>(emptyMap())

    fun getGroupFlow(groupEid: String): Flow<Optional<GroupModel>> =
        combine(dbUpdateTrigger.getUpdateTriggerFlow(DBUpdateTriggerIndex.Groups), groups) { _, groupMap ->
            (groupMap[groupEid] ?: dbHandler.getGroup(groupEid)?.toModel()).toOptional()
        }
            .distinctUntilChanged()
            .flowOn(dispatcher)

    fun getGroupsFlow(groupsType: GroupsCollectionType, parentEid: String? = null): Flow<List<GroupModel>> =
        combine(collections, groups) { collectionMap, groupMap ->
            collectionMap[CollectionKey(groupsType, parentEid)].orEmpty().mapNotNull { groupMap[it] }
        }.distinctUntilChanged()

    /**
     * Replaces the list of this type and parent.
     */
    fun saveGroups(groupsType: GroupsCollectionType, parentEid: String?, groups: List<GroupModel>) {
        groups.forEach { updateGroup(it) }
        collections.update { it + (CollectionKey(groupsType, parentEid) to groups.map { group -> group.eid }) }
    }

    /**
     * Appends to the list of this type and parent.
     */
    fun addGroups(groupsType: GroupsCollectionType, parentEid: String?, groups: List<GroupModel>) {
        groups.forEach { updateGroup(it) }
        collections.update {
            val key = CollectionKey(groupsType, parentEid)
            it + (key to (it[key].orEmpty() + groups.map { group -> group.eid }).distinct())
        }
    }

    fun updateGroup(group: GroupModel) {
        groups.update { it + (group.eid to group) }
    }
}
