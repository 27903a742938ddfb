/*
 * Defines a closed set of result values for task sorting and filtering; because the class is
 * sealed, a when over TaskSortAndFilterResult can cover every case without an else branch.
 */
package com.vallelix.feature.tasks.sorting

sealed class TaskSortAndFilterResult {
    /**
     * Carries the full criteria with three display names, each nullable, so a receiver must handle
     * their absence.
     */
    data class OnOptionsChanged(
        val criteria: TaskSortAndFilterRepository.TaskSortAndFilterCriteria,
        val firstTagName: String?,
        val firstAuthorName: String?,
        val assigneeName: String?
    ) : TaskSortAndFilterResult()
    data class OpenSortAndOrderSelection(
        val sorting: TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting,
        val order: TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Order
    ) : TaskSortAndFilterResult()
    data class OpenDueDateFilterSelection(
        val dueDateFilters: List<TaskSortAndFilterRepository.TaskSortAndFilterCriteria.DueDateFilter>
    ) : TaskSortAndFilterResult()
    /**
     * Holds one filter value plus an optional custom filter, unlike OpenDueDateFilterSelection,
     * which carries a list.
     */
    data class OpenDueDateFilterSelectionNew(
        val dueDateFilter: TaskSortAndFilterRepository.TaskSortAndFilterCriteria.DueDateFilterNew,
        val dueDateCustomFilter: TaskSortAndFilterRepository.TaskSortAndFilterCriteria.DueDateFilterCustom?
    ) : TaskSortAndFilterResult()
    data class OpenAuthorFilter(val authorsEidsList: List<String>) : TaskSortAndFilterResult()
    data class OpenTagSelection(val tagEidList: List<String>) : TaskSortAndFilterResult()
    data class OpenTaskStatusFilter(val statusFilter: TaskSortAndFilterRepository.TaskSortAndFilterCriteria.StatusFilter) :
        TaskSortAndFilterResult()
    data class SaveSuccessful(val criteria: TaskSortAndFilterRepository.TaskSortAndFilterCriteria) :
        TaskSortAndFilterResult()
    data class Error(val throwable: Throwable) : TaskSortAndFilterResult()
    /**
     * Plain class, not a data class, so two instances never compare equal and each instance is
     * distinct.
     */
    class ActionComplete : TaskSortAndFilterResult()
}
