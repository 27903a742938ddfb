package com.vallelix.feature.groupselection.taskassignees

import com.vallelix.extensions.filterSome
import com.vallelix.feature.tasks.data.TaskRepository
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.TaskModel
import com.vallelix.util.SharedStorageUtils
import kotlinx.coroutines.flow.first

/**
 * Flattens a task's recipients into business unit, department, local department and basic group
 * lists, then stores them in the assignees repository.
 */
class ExtractGroupAssigneesFromTaskUseCase(
    private val groupSelectionTaskAssigneesRepository: GroupSelectionTaskAssigneesRepository,
    private val taskRepository: TaskRepository,
    private val sharedStorageUtils: SharedStorageUtils
) {
    private var cachedTaskEid: String? = null
    /**
     * Repeating a call with the same taskEid returns at once and leaves the stored lists as they
     * are. The cache holds only the last eid, so switching between tasks A, B and A again extracts
     * A twice.
     */
    suspend fun execute(taskEid: String) {
        if (taskEid == cachedTaskEid) {
            // we already extracted
            return
        }

        // The eid is recorded only after the fetch succeeds, so a retry with the same eid after a
        // failed fetch extracts again.
        groupSelectionTaskAssigneesRepository.clear()
        // Fails with a NullPointerException when no network eid is stored. It suspends until the
        // task flow emits a present value.
        val task = taskRepository.getSingleTaskFlow(sharedStorageUtils.getNetworkEid()!!, taskEid).filterSome().first()
        cachedTaskEid = taskEid

        val (generatedBusinessUnitsList, actualBusinessUnitsList) = task.generateBusinessUnits()
        val departments = task.recipients.filter { it.groupType == GroupType.DEPARTMENT }
        // Local departments without a parent are dropped. The rest are keyed by their parent's
        // eid.
        val localDepartmentGroupedByBusinessUnitList =
            task.recipients
                .filter { it.groupType == GroupType.LOCAL_DEPARTMENT && it.parent != null }
                .groupBy { it.parent!!.eid }
        val basicGroups = task.recipients.filter {
            it.groupType != null && GroupType.isBasicGroup(it.groupType!!)
        }

        groupSelectionTaskAssigneesRepository.saveGroupAssignees(
            generatedBusinessUnitsList,
            actualBusinessUnitsList,
            departments,
            localDepartmentGroupedByBusinessUnitList,
            basicGroups
        )
    }

    /**
     * The first list adds parents that are business units but are not themselves recipients,
     * sorted by name. The second list holds only the direct recipients. For example, recipients
     * BU1 and dept(parent BU2) give ([BU1, BU2] by name, [BU1]). A BU2 that is the parent of
     * several recipients is added once.
     */
    private fun TaskModel.generateBusinessUnits(): Pair<List<RecipientModel>, List<RecipientModel>> {
        val actualBusinessUnitsList = this.recipients.filter { it.groupType == GroupType.BUSINESS_UNIT }
        val parentBusinessUnitsNotAlreadyPresent = this.recipients
            .mapNotNull { it.parent }
            .filter { it.groupType == GroupType.BUSINESS_UNIT }
            .filter { parent -> actualBusinessUnitsList.none { it.eid == parent.eid } }
            .distinctBy { it.eid }
        val generatedBusinessUnitsList = actualBusinessUnitsList + parentBusinessUnitsNotAlreadyPresent

        return Pair(generatedBusinessUnitsList.sortedBy { it.name }, actualBusinessUnitsList)
    }
}
