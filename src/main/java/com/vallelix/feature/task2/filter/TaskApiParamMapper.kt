/*
 * Turns the task screen's current tab and filter state into one request-parameter object for the
 * task list. The entry method computes four pieces on its own (endpoint and user fields, the
 * completed flag, the due-date bounds and the sort map), then passes them to the factory method
 * that matches the endpoint. Grouping picks the endpoint and which user fields are set. The
 * sub-option can override both the completed flag and the due-date bounds, with the sidebar
 * filters used only when it does not. The class holds no state, and each date bound is computed
 * from the system clock at call time.
 */
package com.vallelix.feature.task2.filter

import com.vallelix.extensions.toZonedIsoString
import com.vallelix.feature.task2.navigation.TaskGrouping
import com.vallelix.feature.task2.navigation.TaskGroupingOption
import com.vallelix.feature.task2.navigation.TaskNavigationSelection
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Translates UI filter state and navigation selection into API parameters.
 *
 * JOB TO BE DONE:
 * - Map tab selection (grouping + sub-option) to the correct API endpoint
 * - Map filter state (due date, sort) to API query parameters
 * - Calculate date range boundaries for time-based filters (Today, Tomorrow, etc.)
 *
 * DATA SOURCE:
 * - Input: TaskNavigationSelection, TaskFilterState, network EID, user EID
 * - Output: TaskApiCallParams
 *
 * Sorting is done server-side; the sort parameter is built from filter state.
 */
class TaskApiParamMapper {

    /**
     * Free-text list filters (creators, assignees, tags) become comma-separated strings via
     * buildCsv, and limit and offset pass through unchanged for paging.
     */
    fun mapToApiParams(
        selection: TaskNavigationSelection,
        filters: TaskFilterState,
        networkEid: String,
        currentUserEid: String,
        limit: Int,
        offset: Int
    ): TaskApiCallParams {
        // The four helpers do not depend on each other, so their order here does not matter;
        // results differ between calls only through the clock reads in calculateDateRange.
        val endpointParams = determineEndpointParams(selection.grouping, currentUserEid)
        val completed = determineCompletedParam(selection, filters)
        val dateParams = calculateDateRange(selection.subOption, filters.dueDateRange)
        val sort = buildSortMap(filters.sortBy)

        // The when over the enum is exhaustive, so adding an endpoint value will not compile until
        // a branch is added here.
        return when (endpointParams.endpoint) {
            TaskApiEndpoint.ASSIGNED_TO_ME_TASKS -> {
                // assigneeEid is non-null here because only the ASSIGNED_TO_ME grouping yields
                // this endpoint, and that branch sets it to the current user.
                TaskApiCallParams.forAssignedToMeTasks(
                    networkEid = networkEid,
                    assigneeEid = endpointParams.assigneeEid!!,
                    authorEid = endpointParams.authorEid,
                    authorsEids = buildCsv(filters.createdByEids),
                    recipients = buildCsv(filters.assignedToEids),
                    completed = completed,
                    dueDateFrom = dateParams.from,
                    dueDateTo = dateParams.to,
                    dueDateNone = dateParams.noDueDate,
                    tags = buildCsv(filters.tagEids),
                    sortOptionsMap = sort,
                    limit = limit,
                    offset = offset
                )
            }
            TaskApiEndpoint.CREATED_BY_ME_TASKS -> {
                // excludeRecipientEid is non-null here because the CREATED_BY_ME branch of
                // determineEndpointParams is the only source of this endpoint and sets it to the
                // current user.
                TaskApiCallParams.forCreatedByMeTasks(
                    networkEid = networkEid,
                    excludeRecipientEid = endpointParams.excludeRecipientEid!!,
                    authorEid = endpointParams.authorEid,
                    authorsEids = buildCsv(filters.createdByEids),
                    recipients = buildCsv(filters.assignedToEids),
                    completed = completed,
                    dueDateFrom = dateParams.from,
                    dueDateTo = dateParams.to,
                    dueDateNone = dateParams.noDueDate,
                    tags = buildCsv(filters.tagEids),
                    sortOptionsMap = sort,
                    limit = limit,
                    offset = offset
                )
            }
            TaskApiEndpoint.ALL_TASKS -> {
                // Neither assignee nor excluded recipient is passed; authorEid is always null for
                // this endpoint, so only the sidebar creator and assignee lists narrow the
                // results.
                TaskApiCallParams.forAllTasks(
                    networkEid = networkEid,
                    authorEid = endpointParams.authorEid,
                    authorsEids = buildCsv(filters.createdByEids),
                    recipients = buildCsv(filters.assignedToEids),
                    completed = completed,
                    dueDateFrom = dateParams.from,
                    dueDateTo = dateParams.to,
                    dueDateNone = dateParams.noDueDate,
                    tags = buildCsv(filters.tagEids),
                    sortOptionsMap = sort,
                    limit = limit,
                    offset = offset
                )
            }
        }
    }

    /**
     * Only the grouping decides the endpoint; the sub-option never changes which endpoint is
     * called.
     */
    private fun determineEndpointParams(
        grouping: TaskGrouping,
        currentUserEid: String
    ): EndpointParams {
        return when (grouping) {
            TaskGrouping.ASSIGNED_TO_ME -> EndpointParams(
                endpoint = TaskApiEndpoint.ASSIGNED_TO_ME_TASKS,
                assigneeEid = currentUserEid,
                excludeRecipientEid = null,
                authorEid = null
            )
            // The current user is both the author and the excluded recipient, so this tab asks for
            // the user's own tasks minus those also assigned to them.
            TaskGrouping.CREATED_BY_ME -> EndpointParams(
                endpoint = TaskApiEndpoint.CREATED_BY_ME_TASKS,
                assigneeEid = null,
                excludeRecipientEid = currentUserEid,
                authorEid = currentUserEid
            )
            TaskGrouping.ALL_TASKS -> EndpointParams(
                endpoint = TaskApiEndpoint.ALL_TASKS,
                assigneeEid = null,
                excludeRecipientEid = null,
                authorEid = null
            )
        }
    }

    /**
     * Determines the 'completed' API parameter value.
     *
     * LOGIC:
     * - Sub-options ALL and TO_DO: completed=false; COMPLETED: completed=true
     * - Other sub-options (TODAY, TOMORROW, etc.): use sidebar status filter
     * - Sidebar filter NONE or ALL: null (no completed filter at all)
     */
    private fun determineCompletedParam(
        selection: TaskNavigationSelection,
        filters: TaskFilterState
    ): Boolean? {
        // Sub-options that represent completed status always use direct mapping
        when (selection.subOption) {
            TaskGroupingOption.ALL -> return false
            TaskGroupingOption.TO_DO -> return false
            TaskGroupingOption.COMPLETED -> return true
            else -> Unit // Fall through to sidebar filter logic
        }

        return when (filters.statusFilter) {
            TaskFilterState.StatusFilter.NONE -> null
            TaskFilterState.StatusFilter.TO_DO -> false
            TaskFilterState.StatusFilter.COMPLETED -> true
            TaskFilterState.StatusFilter.ALL -> null
        }
    }

    /**
     * The chosen key comes first, with created-descending added as a tie-breaker; for example key
     * "due" with order "asc" gives sort[due]=asc then sort[created]=desc. mutableMapOf keeps
     * insertion order.
     */
    private fun buildSortMap(sortBy: TaskFilterState.SortBy): Map<String, String> {
        val result = mutableMapOf<String, String>()
        result["sort[${sortBy.sortKey}]"] = sortBy.order
        // Skipped when sorting by created already, so the user's chosen order is not overwritten
        // with desc.
        if (sortBy.sortKey != "created") {
            result["sort[created]"] = "desc"
        }
        return result
    }

    /**
     * Calculate from/to ISO timestamps based on sub-option and due date range filter.
     * Sub-options (TODAY, TOMORROW, etc.) take precedence over dueDate filter.
     * Day ranges end one second before the next midnight.
     */
    @Suppress("NestedBlockDepth")
    private fun calculateDateRange(
        subOption: TaskGroupingOption,
        dueDateRange: TaskFilterState.DueDateRange
    ): DateRangeParams {
        // Sub-options not listed here, such as ALL, TO_DO and COMPLETED, use the sidebar due-date
        // filter; the listed ones ignore that filter entirely.
        return when (subOption) {
            TaskGroupingOption.TODAY -> {
                // Uses the device's local date, so the range runs from 00:00:00 to 23:59:59 of the
                // current local day.
                val startOfDay = LocalDate.now().atStartOfDay()
                DateRangeParams(
                    from = startOfDay.toZonedIsoString(),
                    to = startOfDay.plusDays(1).minusSeconds(1).toZonedIsoString()
                )
            }
            TaskGroupingOption.TOMORROW -> {
                val startOfTomorrow = LocalDate.now().plusDays(1).atStartOfDay()
                DateRangeParams(
                    from = startOfTomorrow.toZonedIsoString(),
                    to = startOfTomorrow.plusDays(1).minusSeconds(1).toZonedIsoString()
                )
            }
            // Open lower bound: anything due before this moment, whatever its completed state,
            // since that is decided separately.
            TaskGroupingOption.OVERDUE -> {
                DateRangeParams(
                    from = null,
                    to = LocalDateTime.now().toZonedIsoString()
                )
            }
            // Open upper bound starting at the current moment, so the time since midnight today is
            // excluded and ends up in OVERDUE.
            TaskGroupingOption.UPCOMING -> {
                DateRangeParams(
                    from = LocalDateTime.now().toZonedIsoString(),
                    to = null
                )
            }
            // Both bounds stay null and only the flag is set, so the sidebar due-date range is
            // ignored in this tab.
            TaskGroupingOption.NO_DUE_DATE -> {
                DateRangeParams(
                    from = null,
                    to = null,
                    noDueDate = true
                )
            }
            else -> mapDueDateRangeFilter(dueDateRange)
        }
    }

    /**
     * Unlike the day tabs, these ranges are anchored to the current moment rather than midnight;
     * ThisWeek is a rolling seven days, not a calendar week.
     */
    @Suppress("NestedBlockDepth")
    private fun mapDueDateRangeFilter(range: TaskFilterState.DueDateRange): DateRangeParams {
        return when (range) {
            is TaskFilterState.DueDateRange.All -> DateRangeParams(null, null)
            is TaskFilterState.DueDateRange.ThisWeek -> {
                val now = LocalDateTime.now()
                DateRangeParams(
                    from = now.toZonedIsoString(),
                    to = now.plusDays(7).toZonedIsoString()
                )
            }
            is TaskFilterState.DueDateRange.NextWeek -> {
                // Starts exactly where ThisWeek ends, so a task due at that instant falls inside
                // both ranges.
                val now = LocalDateTime.now()
                DateRangeParams(
                    from = now.plusDays(7).toZonedIsoString(),
                    to = now.plusDays(14).toZonedIsoString()
                )
            }
            is TaskFilterState.DueDateRange.Next30Days -> {
                val now = LocalDateTime.now()
                DateRangeParams(
                    from = now.toZonedIsoString(),
                    to = now.plusDays(30).toZonedIsoString()
                )
            }
            is TaskFilterState.DueDateRange.Past3Months -> {
                // minusMonths keeps the time of day and clamps the day-of-month to the last valid
                // day when the earlier month is shorter.
                val now = LocalDateTime.now()
                DateRangeParams(
                    from = now.minusMonths(3).toZonedIsoString(),
                    to = now.toZonedIsoString()
                )
            }
            is TaskFilterState.DueDateRange.NoDueDate -> {
                // Special case: uses noDueDate=true parameter instead of from/to
                DateRangeParams(
                    from = null,
                    to = null,
                    noDueDate = true
                )
            }
            is TaskFilterState.DueDateRange.Custom -> {
                // The user's start and end values are converted as-is, with no start-of-day or
                // end-of-day adjustment like the one applied for TODAY.
                DateRangeParams(
                    from = range.startDate.toZonedIsoString(),
                    to = range.endDate.toZonedIsoString()
                )
            }
        }
    }

    /**
     * An empty list gives null rather than an empty string; for example ["a","b"] becomes "a,b".
     */
    private fun buildCsv(list: List<String>): String? {
        return if (list.isEmpty()) null else list.joinToString(",")
    }

    /**
     * Per endpoint, at most one of assigneeEid and excludeRecipientEid is set, and mapToApiParams
     * reads only the one that matches the endpoint.
     */
    private data class EndpointParams(
        val endpoint: TaskApiEndpoint,
        val assigneeEid: String?,
        val excludeRecipientEid: String?,
        val authorEid: String?
    )

    /**
     * A null bound means that side is open; noDueDate defaults to false, so only the no-due-date
     * branches set it.
     */
    private data class DateRangeParams(
        val from: String?,
        val to: String?,
        val noDueDate: Boolean = false
    )
}
