package com.vallelix.feature.tasks.sorting

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * Screen state of the task sort and filter options. criteria stays null until the first options
 * arrive; the screens to open are one-time events wrapped in OneShot.
 */
data class TaskSortAndFilterState(
    val criteria: TaskSortAndFilterCriteria?,
    val openTagSelection: OneShot<List<String>>,
    /** The preset due-date filter with the custom range as [start, end] ISO strings, or null. */
    val openDueDateFilterSelectionNew: OneShot<Pair<TaskSortAndFilterCriteria.DueDateFilterNew, Array<String>?>>,
    val openDueDateFilterSelection: OneShot<List<TaskSortAndFilterCriteria.DueDateFilter>>,
    val openAuthorFilterSelection: OneShot<List<String>>,
    val openTaskStatusFilterSelection: OneShot<TaskSortAndFilterCriteria.StatusFilter>,
    val openSortAndOrderSelection: OneShot<Pair<TaskSortAndFilterCriteria.Sorting, TaskSortAndFilterCriteria.Order>>,
    val saveSuccessful: OneShot<TaskSortAndFilterCriteria>,
    val error: OneShot<Throwable>,
    val showClearFiltersButton: Boolean,
    val authorsLabel: String,
    val assigneeLabel: String,
    val tagsLabel: String
) : UiStateWithId by UiStateWithIdDelegate()
