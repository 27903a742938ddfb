package com.vallelix.feature.task2.filter

import java.time.LocalDateTime

/**
 * Immutable filter and sort selection; sort is kept apart from filters, so changing only sortBy
 * leaves hasActiveFilters false.
 */
data class TaskFilterState(
    val dueDateRange: DueDateRange = DueDateRange.All,
    val createdByEids: List<String> = emptyList(),
    val assignedToEids: List<String> = emptyList(),
    val statusFilter: StatusFilter = StatusFilter.NONE,
    val tagEids: List<String> = emptyList(),
    val sortBy: SortBy = SortBy.DUE_DATE_OLDEST_FIRST,
) {
    /**
     * Checks if any filters are currently active
     */
    fun hasActiveFilters(): Boolean =
        dueDateRange != DueDateRange.All ||
                createdByEids.isNotEmpty() ||
                assignedToEids.isNotEmpty() ||
                statusFilter != StatusFilter.NONE ||
                tagEids.isNotEmpty()

    /**
     * DEFAULT equals any freshly built TaskFilterState, since data class equality compares all
     * properties.
     */
    companion object {
        /**
         * Default filter state with no active filters and default sort
         */
        val DEFAULT = TaskFilterState()
    }

    /**
     * Due date range filter options
     *
     * @property All No date filtering applied
     * @property NoDueDate Show only tasks without due dates
     * @property ThisWeek Tasks due within the current week
     * @property NextWeek Tasks due within next week
     * @property Next30Days Tasks due within next 30 days
     * @property Past3Months Tasks due within the last 3 months
     * @property Custom Tasks due within a custom date range
     */
    sealed class DueDateRange {
        data object All : DueDateRange()
        data object NoDueDate : DueDateRange()
        data object ThisWeek : DueDateRange()
        data object NextWeek : DueDateRange()
        data object Next30Days : DueDateRange()
        data object Past3Months : DueDateRange()
        /**
         * No ordering between startDate and endDate is enforced here; two Custom values are equal
         * when both dates match.
         */
        data class Custom(
            val startDate: LocalDateTime,
            val endDate: LocalDateTime,
        ) : DueDateRange()
    }

    /**
     * Task completion status filter options
     *
     * @property NONE Default state - no status filtering applied
     * @property ALL Show all tasks
     * @property TO_DO Show only incomplete/to-do tasks
     * @property COMPLETED Show only completed tasks
     */
    enum class StatusFilter {
        /**
         * NONE and ALL both show every task, but only NONE counts as inactive in hasActiveFilters,
         * so picking ALL still marks filters as active.
         */
        NONE, ALL, TO_DO, COMPLETED
    }

    /**
     * Available sorting options for task results
     *
     * @property sortKey Field name used for sorting
     * @property order Sort direction: "asc" for ascending, "desc" for descending
     */
    enum class SortBy(val sortKey: String, val order: String) {
        /**
         * The first constant is the constructor default for sortBy, so reordering entries does not
         * change the default.
         */
        DUE_DATE_OLDEST_FIRST("dueDate", "asc"),
        DUE_DATE_NEWEST_FIRST("dueDate", "desc"),
        TASK_NAME_A_Z("title", "asc"),
        TASK_NAME_Z_A("title", "desc")
    }
}
