/*
 * Holds everything the task list screen renders: the mapped task rows, the loading, refresh,
 * load-more and last-page flags, the navigation selection, the active and offered filters, and an
 * optional total count. Error, snackbar and scroll-to-top requests are carried as OneShot wrappers
 * beside the plain values. Identity comes from UiStateWithIdDelegate. isEmpty is read from tasks
 * on every access, so it cannot disagree with the list.
 */
package com.vallelix.feature.task2.list

import com.vallelix.feature.task2.filter.TaskFilterAvailability
import com.vallelix.feature.task2.filter.TaskFilterState
import com.vallelix.feature.task2.filter.TaskFilterType
import com.vallelix.feature.task2.navigation.TaskGrouping
import com.vallelix.feature.task2.navigation.TaskGroupingOption
import com.vallelix.feature.task2.navigation.TaskNavigationSelection
import com.vallelix.ui.composable.snackbar.SnackbarState
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * State for the task list screen
 */
data class TaskListState(
    val tasks: List<TaskListItemUiModel>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isLoadingMore: Boolean,
    val isLastPage: Boolean,
    val navigationSelection: TaskNavigationSelection,
    val currentFilters: TaskFilterState,
    val availableFilters: Set<TaskFilterType>,
    val taskCount: Int?,
    val error: OneShot<Throwable>,
    val showSnackbar: OneShot<SnackbarState>,
    val scrollToTop: OneShot<Unit>
) : UiStateWithId by UiStateWithIdDelegate() {
    /**
     * Derived property - not stored as separate field
     */
    val isEmpty: Boolean
        get() = tasks.isEmpty()

    companion object {
        // Starts with isLoading true so the first frame shows the loader before any result
        // arrives. The offered filters are computed for the default grouping and option, and
        // taskCount stays null until a pagination result supplies it.
        val DEFAULT = TaskListState(
            tasks = emptyList(),
            isLoading = true,
            isRefreshing = false,
            isLoadingMore = false,
            isLastPage = false,
            navigationSelection = TaskNavigationSelection.DEFAULT,
            currentFilters = TaskFilterState.DEFAULT,
            availableFilters = TaskFilterAvailability.getAvailableFilters(
                TaskGrouping.DEFAULT,
                TaskGroupingOption.DEFAULT
            ),
            taskCount = null,
            error = OneShot.empty(),
            showSnackbar = OneShot.empty(),
            scrollToTop = OneShot.empty()
        )
    }
}
