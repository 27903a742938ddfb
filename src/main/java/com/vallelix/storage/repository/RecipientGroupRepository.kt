/*
 * Keeps an in-memory cache of recipient groups split by kind: business units, departments, local
 * departments keyed by parent eid, plain groups, and a "my groups" list per message type. Each
 * store is a MutableStateFlow, so the save and add methods write to it and the flow getters
 * re-emit after every update. validateCache clears all group stores when the network, account or
 * message type changes, but it leaves the selection alone. Selected groups are held only as eids
 * and are turned back into models by searching the stores in getSelectedGroups.
 */
package com.vallelix.storage.repository

import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientGroupModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class RecipientGroupRepository(
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
) {

    enum class GroupRecipientType {
        BUSINESS_UNITS,
        DEPARTMENTS,
        LOCAL_DEPARTMENTS,
        GROUPS,
    }

    /**
     * These keys start as null, so the first validateCache call always clears the stores and
     * records its arguments.
     */
    private var cachedNetworkEid: String? = null
    private var cachedAccountId: String? = null
    private var cachedMessageType: MessageModel.Type? = null

    private var recipientMyGroups =
        MutableStateFlow<Map<MessageModel.Type, List<RecipientGroupModel>>>(emptyMap())

    /**
     * This is a set, so models equal to ones already stored are not added twice when units are
     * saved or taken from local departments.
     */
    private val businessUnits = MutableStateFlow<Set<RecipientGroupModel>>(emptySet())
    private val departments = MutableStateFlow<List<RecipientGroupModel>>(emptyList())
    private val localDepartments = MutableStateFlow<Map<String, List<RecipientGroupModel>>>(emptyMap())
    private val groups = MutableStateFlow<List<RecipientGroupModel>>(emptyList())
    private val selectedGroupsEids = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Only business units are searched, so the eid of a department or group returns null.
     */
    fun getParentGroup(groupEid: String): RecipientGroupModel? {
        return businessUnits.value.find { it.eid == groupEid }
    }

    /**
     * The list for this message type is replaced, not merged, and the lists for other types are
     * kept.
     */
    fun saveRecipientMyGroups(messageType: MessageModel.Type, recipientGroups: List<RecipientGroupModel>) {
        recipientMyGroups.update { currentMap ->
            currentMap.toMutableMap().apply {
                this[messageType] = recipientGroups
            }
        }
    }

    fun getRecipientMyGroupsFlow(messageType: MessageModel.Type): Flow<List<RecipientGroupModel>> =
        recipientMyGroups.asStateFlow().map { it[messageType] ?: emptyList() }

    /**
     * Each kind's stored list is replaced, except business units, which saveBusinessUnits always
     * merges into the existing set.
     */
    fun saveGroups(groupRecipientType: GroupRecipientType, parentEid: String?, groups: List<RecipientGroupModel>) {
        when (groupRecipientType) {
            GroupRecipientType.BUSINESS_UNITS -> saveBusinessUnits(groups)
            GroupRecipientType.DEPARTMENTS -> departments.update { groups }

            GroupRecipientType.LOCAL_DEPARTMENTS -> {
                localDepartments.update { currentMap ->
                    currentMap.toMutableMap().apply {
                        if (parentEid == null) {
                            // No parent given: file each local department under its own parent's eid
                            val localsWithParents = groups.filter { it.parent?.eid != null }
                            val groupedLocals = localsWithParents.groupBy { it.parent!!.eid }
                            putAll(groupedLocals)
                        } else {
                            this[parentEid] = groups
                        }
                    }
                }

                // Parents of these local departments that are business units are also added, so
                // getParentGroup can find them.
                extractBusinessUnits(groups)
            }

            GroupRecipientType.GROUPS -> this.groups.update { groups }
        }
    }

    /**
     * Lists are appended without removing duplicates, so adding the same departments or groups
     * twice stores them twice.
     */
    fun addGroups(groupRecipientType: GroupRecipientType, parentEid: String?, groups: List<RecipientGroupModel>) {
        when (groupRecipientType) {
            GroupRecipientType.BUSINESS_UNITS -> saveBusinessUnits(groups)
            GroupRecipientType.DEPARTMENTS -> departments.update { (it.toMutableList() + groups) }

            GroupRecipientType.LOCAL_DEPARTMENTS -> {
                // With a null parent, the local departments are ignored and no business units are
                // extracted.
                if (parentEid != null) {
                    localDepartments.update { currentMap ->
                        currentMap.toMutableMap().apply {
                            // The groups are appended to the parent's existing list, or they
                            // become the list when the parent has none.
                            this[parentEid] = (this[parentEid]?.toMutableList()?.apply { addAll(groups) } ?: groups)
                        }
                    }

                    extractBusinessUnits(groups)
                }
            }
            GroupRecipientType.GROUPS -> this.groups.update { (it.toMutableList() + groups) }
        }
    }

    /**
     * A missing parent for local departments throws when the flow is requested, not when it is
     * collected.
     */
    fun getGroupsFlow(groupRecipientType: GroupRecipientType, parentGroupEid: String?): Flow<List<RecipientGroupModel>> = when (groupRecipientType) {
        // Units are emitted in the set's iteration order, which is name-then-eid order after
        // saveBusinessUnits.
        GroupRecipientType.BUSINESS_UNITS -> businessUnits.asStateFlow().map { it.toList() }
        GroupRecipientType.DEPARTMENTS -> departments.asStateFlow()
        GroupRecipientType.LOCAL_DEPARTMENTS -> {
            if (parentGroupEid == null) {
                throw IllegalArgumentException("Group type is LD but parent is null!")
            }
            localDepartments.asStateFlow().map { it[parentGroupEid] ?: emptyList() }
        }
        GroupRecipientType.GROUPS -> groups.asStateFlow()
    }

    fun getSelectedGroupEidsFlow(): Flow<List<String>> = selectedGroupsEids.asStateFlow().map { it.toList() }

    fun validateCache(networkEid: String, accountId: String, messageType: MessageModel.Type) {
        // A change in any one of the three keys clears everything, but the selected eids survive.
        if (networkEid != cachedNetworkEid || accountId != cachedAccountId || messageType != cachedMessageType) {
            businessUnits.update { emptySet() }
            departments.update { emptyList() }
            localDepartments.update { emptyMap() }
            groups.update { emptyList() }
            recipientMyGroups.update { emptyMap() }
            cachedNetworkEid = networkEid
            cachedAccountId = accountId
            cachedMessageType = messageType
        }
    }

    fun selectGroup(groupEid: String) {
        selectedGroupsEids.update { it.toMutableSet().apply { add(groupEid) } }
    }

    fun unselectGroup(groupEid: String) {
        selectedGroupsEids.update { it.toMutableSet().apply { remove(groupEid) } }
    }

    /**
     * Results follow the order of the selected eids. Stores are searched in order (business units,
     * departments, local departments, groups), the first match wins, and eids found in no store
     * are skipped.
     */
    fun getSelectedGroups(): List<RecipientGroupModel> {
        val selectedGroups = mutableListOf<RecipientGroupModel>()
        selectedGroupsEids.value.forEach { eid ->
            val group = businessUnits.value.find { it.eid == eid }
                ?: departments.value.find { it.eid == eid }
                ?: localDepartments.value.values.flatten().find { it.eid == eid }
                ?: groups.value.find { it.eid == eid }

            group?.let { selectedGroups.add(it) }
        }
        return selectedGroups
    }

    fun clearSelectedGroupEids() {
        selectedGroupsEids.update { emptySet() }
    }

    /**
     * Units are only ever added here, so removing them takes a validateCache reset.
     */
    private fun saveBusinessUnits(groups: List<RecipientGroupModel>) {
        businessUnits.update {
            // The result is a sorted set ordered by name ignoring case, then by eid, so units whose
            // names match but whose eids differ are all kept.
            it.toMutableSet().apply { addAll(groups) }
                .toSortedSet(compareBy(String.CASE_INSENSITIVE_ORDER) { group: RecipientGroupModel -> group.name }
                    .thenBy { group -> group.eid })
        }
    }

    /**
     * The parameter shadows the localDepartments field, so only the passed list is read.
     */
    private fun extractBusinessUnits(localDepartments: List<RecipientGroupModel>) {
        businessUnits.update { buUpdate ->
            val groupsFromLD = localDepartments
                .filter { it.parent?.groupType == GroupType.BUSINESS_UNIT }
                .mapNotNull { it.parent }

            // toMutableSet gives an insertion-ordered copy, so extracted parents are appended at
            // the end rather than sorted by name.
            buUpdate.toMutableSet().apply {
                addAll(groupsFromLD)
            }
        }
    }
}
