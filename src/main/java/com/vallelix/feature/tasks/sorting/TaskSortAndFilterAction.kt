/*
 * Defines the closed set of messages for task sorting and filtering: the selection actions and the
 * screen, subscription and draft actions. Six selection actions carry a collection type, a network
 * id and an isApplyImmediately flag next to the chosen value. The other actions only name a screen
 * to open or a draft step to run. The rest carry bare flags or no data at all.
 */
package com.vallelix.feature.tasks.sorting

import com.vallelix.feature.tasks.data.TaskRepository.TasksCollectionType
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.DueDateFilter
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.DueDateFilterCustom
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.DueDateFilterNew
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Order
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.StatusFilter
import com.vallelix.module.data.model.domain.GroupType

/**
 * Being sealed, every subclass is declared here, so a when over an action can be exhaustive with
 * no else branch; adding a subclass makes such whens fail to compile until it is handled.
 */
sealed class TaskSortAndFilterAction {
    data class NewStatusFilterSelection(
        val collectionType: TasksCollectionType,
        val statusFilter: StatusFilter,
        val isApplyImmediately: Boolean,
        val networkEid: String
    ) : TaskSortAndFilterAction()

    /**
     * All three due-date fields are nullable, and nothing in this class requires exactly one of
     * them to be set, so a receiver must handle all of them being null.
     */
    data class NewDueDateFilterSelection(
        val collectionType: TasksCollectionType,
        val dueDateFilters: List<DueDateFilter>?,
        val dueDateFilter: DueDateFilterNew?,
        val dueDateCustomFilter: DueDateFilterCustom?,
        val isApplyImmediately: Boolean,
        val networkEid: String
    ) : TaskSortAndFilterAction()

    data class NewAuthorsFilterSelection(
        val collectionType: TasksCollectionType,
        val usersEids: List<String>,
        val isApplyImmediately: Boolean,
        val networkEid: String
    ) : TaskSortAndFilterAction()

    /**
     * User, group and group type are each nullable and checked against nothing here, so a user and
     * a group may both be present or both absent.
     */
    data class NewAssigneeSelection(
        val collectionType: TasksCollectionType,
        val userEid: String?,
        val groupEid: String?,
        val groupType: GroupType?,
        val isApplyImmediately: Boolean,
        val networkEid: String
    ) : TaskSortAndFilterAction()

    data class SortOptionsChanged(
        val collectionType: TasksCollectionType,
        val sortBy: Sorting,
        val sortOrder: Order,
        val isApplyImmediately: Boolean,
        val networkEid: String
    ) : TaskSortAndFilterAction()

    data class NewTagSelection(
        val collectionType: TasksCollectionType,
        val tagEidList: List<String>,
        val isApplyImmediately: Boolean,
        val networkEid: String
    ) : TaskSortAndFilterAction()

    /**
     * Holds no data, so as a data object it is a single shared instance and compares equal to
     * itself wherever it is sent.
     */
    data object ClearDraftFilters : TaskSortAndFilterAction()
    /**
     * The useDraftCriteria flag is passed through unchanged; this class does not say which
     * criteria a receiver reads when it is true.
     */
    data class OpenTaskStatusFilterScreen(val collectionType: TasksCollectionType, val useDraftCriteria: Boolean, val networkEid: String) : TaskSortAndFilterAction()
    data class OpenDueDateFilterSelection(val collectionType: TasksCollectionType, val useDraftCriteria: Boolean, val networkEid: String) : TaskSortAndFilterAction()
    data class OpenSortAndOrderSelection(val collectionType: TasksCollectionType, val networkEid: String) : TaskSortAndFilterAction()
    /**
     * Unlike the open-screen actions, this one carries isTrackDraftOnly rather than
     * useDraftCriteria.
     */
    data class SubscribeToOptions(val collectionType: TasksCollectionType, val isTrackDraftOnly: Boolean, val networkEid: String) : TaskSortAndFilterAction()
    data class OpenAuthorFilterScreen(val collectionType: TasksCollectionType, val useDraftCriteria: Boolean, val networkEid: String) : TaskSortAndFilterAction()
    data class LoadDraftOptions(val collectionType: TasksCollectionType, val networkEid: String) : TaskSortAndFilterAction()
    data class SaveDraftOptions(val collectionType: TasksCollectionType, val networkEid: String): TaskSortAndFilterAction()
    /**
     * Carries no collection type or network id, only the boolean itself.
     */
    data class ShowAssignedByMe(val showAssignedByMe: Boolean): TaskSortAndFilterAction()
    data class OpenTagSelection(val collectionType: TasksCollectionType, val useDraftCriteria: Boolean, val networkEid: String): TaskSortAndFilterAction()
}
