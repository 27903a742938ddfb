/*
 * Keeps a task's group assignees in five state flows, so each list can be observed.
 * saveGroupAssignees replaces every list in one call and clear empties them all. Department lists
 * are stored per parent eid and read through getLocalDepartmentsFlow. getBusinessUnit reads the
 * current business unit list directly instead of collecting it.
 */
package com.vallelix.feature.groupselection.taskassignees

import com.vallelix.module.data.model.domain.RecipientModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * In-memory store of the groups a task is assigned to, split by group kind, for the assignee
 * picker. Filled by ExtractGroupAssigneesFromTaskUseCase.
 */
class GroupSelectionTaskAssigneesRepository {

    /**
     * Every flow starts empty, so collectors receive empty lists until the first save.
     */
    private val _businessUnitsFlow = MutableStateFlow<List<RecipientModel>>(emptyList())
    private val _businessUnitRecipientsFlow = MutableStateFlow<List<RecipientModel>>(emptyList())
    private val _departmentsFlow = MutableStateFlow<List<RecipientModel>>(emptyList())
    private val _localDepartmentsFlow = MutableStateFlow<Map<String, List<RecipientModel>>>(emptyMap())
    private val _groupsFlow = MutableStateFlow<List<RecipientModel>>(emptyList())

    /** The business units that are recipients plus the parents of other recipients. */
    val businessUnitsFlow: Flow<List<RecipientModel>> = _businessUnitsFlow

    /** Only the business units that are recipients themselves. */
    val businessUnitRecipientsFlow: Flow<List<RecipientModel>> = _businessUnitRecipientsFlow

    val departmentsFlow: Flow<List<RecipientModel>> = _departmentsFlow

    val groupsFlow: Flow<List<RecipientModel>> = _groupsFlow

    /**
     * A parent eid with no entry gives an empty list, and the result is emitted again after each
     * save.
     */
    fun getLocalDepartmentsFlow(parentEid: String): Flow<List<RecipientModel>> =
        _localDepartmentsFlow.map { it[parentEid].orEmpty() }

    /**
     * Searches the current snapshot of the wider business unit list, parents included, and returns
     * null when no eid matches.
     */
    fun getBusinessUnit(eid: String): RecipientModel? =
        _businessUnitsFlow.value.firstOrNull { it.eid == eid }

    fun saveGroupAssignees(
        businessUnits: List<RecipientModel>,
        businessUnitRecipients: List<RecipientModel>,
        departments: List<RecipientModel>,
        localDepartmentsByParentEid: Map<String, List<RecipientModel>>,
        groups: List<RecipientModel>,
    ) {
        // The five lists are set one after another, so a collector of one flow can briefly see new
        // data while another flow still holds the old data.
        _businessUnitsFlow.value = businessUnits
        _businessUnitRecipientsFlow.value = businessUnitRecipients
        _departmentsFlow.value = departments
        _localDepartmentsFlow.value = localDepartmentsByParentEid
        _groupsFlow.value = groups
    }

    fun clear() {
        saveGroupAssignees(emptyList(), emptyList(), emptyList(), emptyMap(), emptyList())
    }
}
