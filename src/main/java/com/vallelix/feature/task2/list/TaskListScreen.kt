/*
 * Renders the task list screen and routes every user action to TaskListViewModel, whose observed
 * state drives all of the UI. TaskListScreen holds purely local UI state: which filter sheet or
 * navigation panel is open, the current snackbar, and the measured height of the floating
 * navigation bar, which feeds the list's bottom padding and the snackbar offset. Filter actions go
 * through a single onFilterAction lambda, which rebuilds the filter state and calls
 * viewModel.applyFilters. TaskListScreenContent adds pull-to-refresh, paging, error forwarding and
 * the loading, empty and list states, and TaskList draws the cards and the loading-more footer.
 */
package com.vallelix.feature.task2.list

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.ContentLoadingAnimationWrapper
import com.vallelix.composable.PullToRefreshIndicator
import com.vallelix.extensions.shouldLoadMore
import com.vallelix.feature.task2.filter.TaskFilterState
import com.vallelix.feature.task2.filter.TaskFilterType
import com.vallelix.feature.task2.filter.createdby.CreatedByFilterBottomSheet
import com.vallelix.feature.task2.filter.duedate.DueDateFilterBottomSheet
import com.vallelix.feature.task2.filter.status.TaskStatusFilterBottomSheet
import com.vallelix.feature.task2.filter.tags.TagsFilterBottomSheet
import com.vallelix.feature.task2.list.empty.TasksListEmpty
import com.vallelix.feature.task2.navigation.TaskFloatingNavigationBar
import com.vallelix.feature.task2.navigation.TaskGrouping
import com.vallelix.feature.task2.navigation.TaskNavigationPanel
import com.vallelix.feature.task2.navigation.TaskNavigationSelection
import com.vallelix.ui.composable.snackbar.Snackbar
import com.vallelix.ui.composable.snackbar.SnackbarState
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalNavigationService
import com.vallelix.util.handlers.ErrorHandler
import kotlinx.coroutines.delay

/**
 * Passed positionally as the third argument to ContentLoadingAnimationWrapper in
 * TaskListScreenContent.
 */
private const val LOADING_ANIMATION_DELAY = 0L

/**
 * Main Tasks 2.0 screen with full state collection and action handling.
 */
@Composable
fun TaskListScreen(
    modifier: Modifier = Modifier,
    navigateTo: (NavigateTo) -> Unit
) {
    // LocalActivity can be null, for example in previews; that case produces a null errorHandler
    // below.
    val activity = LocalActivity.current
    val navigationService = LocalNavigationService.current
    val viewModel: TaskListViewModel = hiltViewModel()
    // Because state is a delegated property, the callback lambdas read the latest state when they
    // run, not the value from when they were created.
    val state by viewModel.observeUiState()
    val density = LocalDensity.current
    // Stays at 0.dp until TaskFloatingNavigationBar is first measured, so on the first frame the
    // list's bottom padding and the snackbar offset leave no room for the bar.
    var bottomBarHeight by remember { mutableStateOf(0.dp) }

    // Bottom sheet visibility states
    var showNavigationPanel by remember { mutableStateOf(false) }
    // Each sheet flag is cleared by that sheet's onDismiss, and on apply by the matching branch of
    // onFilterAction.
    var showStatusFilterSheet by remember { mutableStateOf(false) }
    var showCreatedByFilterSheet by remember { mutableStateOf(false) }
    var showTagsFilterSheet by remember { mutableStateOf(false) }
    var showDueDateFilterSheet by remember { mutableStateOf(false) }

    // Snackbar state for transient notifications
    var snackbarState by remember { mutableStateOf(SnackbarState()) }

    // Initialize error handler
    val errorHandler = remember(activity, navigationService) {
        // With no activity, no handler is created, and onError silently drops errors through the
        // safe call.
        activity?.let { ErrorHandler(it, navigationService) }
    }

    // Handles filter actions coming from the top bar and the filter sheets
    val onFilterAction: (TaskFilterAction) -> Unit = { action ->
        when (action) {
            is TaskFilterAction.SortSelected -> {
                // Every apply branch keeps the current navigationSelection and copies
                // currentFilters with only one field replaced, so the other active filters
                // persist.
                viewModel.applyFilters(
                    state.navigationSelection,
                    state.currentFilters.copy(sortBy = action.sortBy)
                )
            }
            is TaskFilterAction.FilterClick -> {
                // A filter chip click only opens the matching sheet; filters change later, when
                // that sheet calls back with an apply action.
                when (action.filterType) {
                    TaskFilterType.STATUS -> showStatusFilterSheet = true
                    TaskFilterType.CREATED_BY -> showCreatedByFilterSheet = true
                    TaskFilterType.TAGS -> showTagsFilterSheet = true
                    TaskFilterType.DUE_DATE -> showDueDateFilterSheet = true
                    // No sheet exists for ASSIGNED_TO, so the click does nothing; the empty branch
                    // keeps the when exhaustive over the enum.
                    TaskFilterType.ASSIGNED_TO -> {
                    }
                }
            }
            is TaskFilterAction.StatusFilterApply -> {
                viewModel.applyFilters(
                    state.navigationSelection,
                    state.currentFilters.copy(statusFilter = action.status)
                )
                // Closing the sheet after applying means one confirm both filters the list and
                // dismisses the sheet.
                showStatusFilterSheet = false
            }
            is TaskFilterAction.CreatedByFilterApply -> {
                viewModel.applyFilters(
                    state.navigationSelection,
                    state.currentFilters.copy(createdByEids = action.createdByEids)
                )
                showCreatedByFilterSheet = false
            }
            is TaskFilterAction.AssignedToFilterApply -> {
                // Unlike the other apply branches, this one clears no sheet flag, because no
                // assigned-to sheet is ever opened.
                viewModel.applyFilters(
                    state.navigationSelection,
                    state.currentFilters.copy(assignedToEids = action.assignedToEids)
                )
            }
            is TaskFilterAction.TagsFilterApply -> {
                viewModel.applyFilters(
                    state.navigationSelection,
                    state.currentFilters.copy(tagEids = action.tagEids)
                )
                showTagsFilterSheet = false
            }
            is TaskFilterAction.DueDateFilterApply -> {
                viewModel.applyFilters(
                    state.navigationSelection,
                    state.currentFilters.copy(dueDateRange = action.dueDateRange)
                )
                showDueDateFilterSheet = false
            }
            TaskFilterAction.ClearAll -> {
                // Resets every filter to the defaults but keeps the sort order. For example, with
                // sortBy set plus a status and a tags filter, ClearAll leaves only that sortBy.
                viewModel.applyFilters(
                    state.navigationSelection,
                    TaskFilterState.DEFAULT.copy(sortBy = state.currentFilters.sortBy)
                )
            }
        }
    }

    // Load initial tasks on first composition
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once when the screen enters composition. It uses the DEFAULT
        // selection rather than state.navigationSelection.
        viewModel.loadTasks(TaskNavigationSelection.DEFAULT)
    }

    // Collect and show snackbar events
    LaunchedEffect(state.showSnackbar) {
        // The effect restarts whenever showSnackbar changes. If a new event arrives within the
        // three seconds, the running delay is cancelled, so the newer snackbar gets its own full
        // display time.
        state.showSnackbar.get(state)?.let { snackbarEvent ->
            snackbarState = snackbarEvent
            delay(3000L) // Auto-dismiss after 3 seconds
            // The snackbar is hidden by copying the current state with isVisible false, which
            // keeps its content during the hide.
            snackbarState = snackbarState.copy(isVisible = false)
        }
    }

    // Back navigates with CloseScreen; the create callback is empty.
    Scaffold(
        modifier = modifier,
        topBar = {
            TaskTopBar(
                availableFilters = state.availableFilters,
                currentFilters = state.currentFilters,
                onFilterAction = onFilterAction,
                onBackClick = {
                    navigateTo(CloseScreen)
                },
                onCreateClick = {}
            )
        },
        content = { innerPadding ->
            Box(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // The bottom padding adds bottomBarHeight so the last card can scroll clear of the
                // floating bar. onLoadMore passes the number of tasks already loaded together with
                // the current selection.
                TaskListScreenContent(
                    modifier = Modifier.fillMaxSize(),
                    state = state,
                    contentPadding = PaddingValues(
                        top = VallelixTheme.spacing.spacingMd,
                        start = VallelixTheme.spacing.spacingMd,
                        end = VallelixTheme.spacing.spacingMd,
                        bottom = VallelixTheme.spacing.spacingMd + bottomBarHeight
                    ),
                    onRefresh = {
                        viewModel.refreshTasks(state.navigationSelection)
                    },
                    onLoadMore = {
                        viewModel.loadMoreTasks(
                            state.navigationSelection,
                            state.tasks.size
                        )
                    },
                    onStatusChange = { taskEid, isCompleted ->
                        viewModel.updateTaskStatus(taskEid, isCompleted)
                    },
                    onNoPermissionToChangeStatus = {
                        viewModel.showNoPermissionToChangeStatus()
                    },
                    onTaskClick = {},
                    onTaskAction = {},
                    onError = { error ->
                        errorHandler?.handleError(error)
                    }
                )

                // Navigation bottom bar
                TaskFloatingNavigationBar(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .onSizeChanged {
                            // Converts the measured pixel height to dp with the screen density.
                            // Each size change updates bottomBarHeight and recomposes the padding
                            // that depends on it.
                            bottomBarHeight = with(density) { it.height.toDp() }
                        },
                    selection = state.navigationSelection,
                    taskCount = state.taskCount,
                    onClick = { showNavigationPanel = true }
                )

                // Snackbar for transient notifications (centered above navigation bar)
                Snackbar(
                    state = snackbarState,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = bottomBarHeight + UiSize.snackbarYOffset)
                )
            }
        }
    )

    // Navigation panel modal
    if (showNavigationPanel) {
        // Choosing a selection changes navigation in the view model and then closes the panel;
        // dismissing only closes it.
        TaskNavigationPanel(
            currentSelection = state.navigationSelection,
            onDismiss = { showNavigationPanel = false },
            onSelectionChange = { selection ->
                viewModel.changeNavigation(selection)
                showNavigationPanel = false
            }
        )
    }

    // Status filter sheet
    if (showStatusFilterSheet) {
        TaskStatusFilterBottomSheet(
            currentStatusFilter = state.currentFilters.statusFilter,
            onDismiss = { showStatusFilterSheet = false },
            onApply = { status ->
                onFilterAction(TaskFilterAction.StatusFilterApply(status))
            }
        )
    }

    // Created By filter sheet
    if (showCreatedByFilterSheet) {
        // The current user is offered as a creator option only when the grouping is
        // ASSIGNED_TO_ME.
        CreatedByFilterBottomSheet(
            includeCurrentUser = state.navigationSelection.grouping == TaskGrouping.ASSIGNED_TO_ME,
            currentSelectedEids = state.currentFilters.createdByEids,
            onDismiss = { showCreatedByFilterSheet = false },
            onUsersSelected = { eids ->
                onFilterAction(TaskFilterAction.CreatedByFilterApply(eids))
            }
        )
    }

    // Tags filter sheet
    if (showTagsFilterSheet) {
        TagsFilterBottomSheet(
            currentSelectedTagEids = state.currentFilters.tagEids,
            onDismiss = { showTagsFilterSheet = false },
            onSelect = { tagEids ->
                onFilterAction(TaskFilterAction.TagsFilterApply(tagEids))
            }
        )
    }

    // Due Date filter sheet
    if (showDueDateFilterSheet) {
        // Gets the navigation sub-option along with the current range, so the sheet can take the
        // active navigation into account.
        DueDateFilterBottomSheet(
            currentDueDateRange = state.currentFilters.dueDateRange,
            navigationSubOption = state.navigationSelection.subOption,
            onDismiss = { showDueDateFilterSheet = false },
            onApply = { range ->
                onFilterAction(TaskFilterAction.DueDateFilterApply(range))
            }
        )
    }
}

/**
 * Internal content composable that receives UiState from its parent.
 */
@Composable
internal fun TaskListScreenContent(
    modifier: Modifier = Modifier,
    state: TaskListState,
    contentPadding: PaddingValues = PaddingValues(VallelixTheme.spacing.spacingXl),
    onRefresh: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    onStatusChange: (String, Boolean) -> Unit = { _, _ -> },
    onNoPermissionToChangeStatus: () -> Unit = {},
    onTaskClick: (String) -> Unit = {},
    onTaskAction: (String) -> Unit = {},
    onError: (Throwable) -> Unit = {}
) {
    // Both states are remembered here and shared with the paging check and the indicator, so
    // scroll position and pull progress survive recomposition.
    val listState = rememberLazyListState()
    val pullToRefreshState = rememberPullToRefreshState()

    // The state values are plain parameters and not snapshot reads, so remember is keyed on them;
    // the derived state is rebuilt with fresh values, while reads of listState inside it are
    // tracked.
    val shouldLoadMore = remember(state.isLoadingMore, state.isLastPage) {
        derivedStateOf {
            listState.shouldLoadMore(
                isLoading = state.isLoadingMore,
                hasMore = !state.isLastPage
            )
        }
    }

    // Keyed on the boolean, so onLoadMore fires on each change to true. Another call happens only
    // after the value goes false and then true again.
    LaunchedEffect(shouldLoadMore.value) {
        if (shouldLoadMore.value) {
            onLoadMore()
        }
    }

    // Handle errors
    LaunchedEffect(state.error) {
        // Errors from state are handed to the onError callback, which in TaskListScreen goes to
        // the ErrorHandler.
        state.error.get(state)?.let { error ->
            onError(error)
        }
    }

    PullToRefreshBox(
        isRefreshing = state.isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier
            .fillMaxSize()
            .background(VallelixTheme.colorScheme.bgTertiaryAlt),
        state = pullToRefreshState,
        indicator = {
            PullToRefreshIndicator(
                state = pullToRefreshState,
                isRefreshing = state.isRefreshing
            )
        }
    ) {
        // The loading view needs isLoading with no data, and the fallback needs no loading with no
        // data. Whenever isEmpty is false, both flags are false.
        ContentLoadingAnimationWrapper(
            isLoading = state.isLoading && state.isEmpty,
            showFallback = !state.isLoading && state.isEmpty,
            LOADING_ANIMATION_DELAY,
            fallbackContent = {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // isFilteredEmpty reports whether active filters exist, so the empty view can
                    // tell "nothing here" from "everything filtered out".
                    TasksListEmpty(
                        selection = state.navigationSelection,
                        isFilteredEmpty = state.currentFilters.hasActiveFilters(),
                        onClickCreate = {}
                    )
                }
            },
            loadingContent = { TasksListLoading(values = contentPadding) },
            content = {
                TaskList(
                    state = state,
                    listState = listState,
                    contentPadding = contentPadding,
                    onStatusChange = onStatusChange,
                    onNoPermissionToChangeStatus = onNoPermissionToChangeStatus,
                    onTaskClick = onTaskClick,
                    onTaskAction = onTaskAction
                )
            }
        )
    }
}

/**
 * Content composable showing the list of tasks.
 */
@Composable
private fun TaskList(
    state: TaskListState,
    listState: LazyListState,
    contentPadding: PaddingValues,
    onStatusChange: (String, Boolean) -> Unit = { _, _ -> },
    onNoPermissionToChangeStatus: () -> Unit = {},
    onTaskClick: (String) -> Unit = {},
    onTaskAction: (String) -> Unit = {},
) {
    // Uses the listState from TaskListScreenContent, so the paging check observes this list's
    // scroll position.
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize(),
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd)
    ) {
        // Keying by eid keeps each item's state bound to its task across inserts and reorders.
        // Compose lazy lists reject duplicate keys, so eids must be unique within state.tasks.
        items(
            items = state.tasks,
            key = { task -> task.eid },
            contentType = { "task_card" }
        ) { task ->
            TaskCard(
                task = task,
                onCheckboxClick = onStatusChange,
                onDisabledCheckboxClick = onNoPermissionToChangeStatus,
                onClick = onTaskClick,
                onMoreClick = onTaskAction,
            )
        }

        // The footer item is appended only while more tasks are loading, and it sits after the
        // last card.
        if (state.isLoadingMore) {
            item {
                TaskCardLoadingItem()
            }
        }
    }
}

/**
 * Preview showing the content with tasks inside VallelixPreviewTheme.
 */
@ThemePreview
@Composable
private fun TaskListScreenContentPreview() {
    VallelixPreviewTheme {
        TaskListScreenContentPreviewContent()
    }
}

/**
 * Preview of the loading variant of the content.
 */
@ThemePreview
@Composable
private fun TaskListScreenContentLoadingPreview() {
    VallelixPreviewTheme {
        TaskListScreenContentLoadingPreviewContent()
    }
}

/**
 * Preview of the empty variant of the content.
 */
@ThemePreview
@Composable
private fun TaskListScreenContentEmptyPreview() {
    VallelixPreviewTheme {
        TaskListScreenContentEmptyPreviewContent()
    }
}
