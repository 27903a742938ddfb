/*
 * Models the filter and sort actions a task list can receive as a sealed hierarchy, so a when over
 * it can cover every case without an else branch.
 */
package com.vallelix.feature.task2.list

import com.vallelix.feature.task2.filter.TaskFilterState
import com.vallelix.feature.task2.filter.TaskFilterType

sealed class TaskFilterAction {
    /**
     * Names only the filter type that was clicked and carries no value to apply.
     */
    data class FilterClick(val filterType: TaskFilterType) : TaskFilterAction()
    data class StatusFilterApply(val status: TaskFilterState.StatusFilter) : TaskFilterAction()
    data class AssignedToFilterApply(val assignedToEids: List<String>) : TaskFilterAction()
    data class CreatedByFilterApply(val createdByEids: List<String>) : TaskFilterAction()
    data class TagsFilterApply(val tagEids: List<String>) : TaskFilterAction()
    data class DueDateFilterApply(val dueDateRange: TaskFilterState.DueDateRange) : TaskFilterAction()
    data class SortSelected(val sortBy: TaskFilterState.SortBy) : TaskFilterAction()
    /**
     * Holds no data, so one shared instance serves every use.
     */
    data object ClearAll : TaskFilterAction()
}
