/*
 * Turns screen calls into TaskListAction values posted to the CoViewModel base, which hands them
 * to the interactor, and folds each TaskListResult into a new TaskListState through stateReducer.
 * Every reducer branch copies the previous state, so any field a branch does not name keeps its
 * value. Task rows are rebuilt from a TasksLoaded result using the grouping already held in state.
 * Loading flags are raised by the started results and cleared by PaginationUpdated or Error. The
 * snackbar undo for a completion posts a new status action through the same path.
 */
package com.vallelix.feature.task2.list

import com.vallelix.feature.task2.data.TaskUiMapper
import com.vallelix.feature.task2.filter.TaskFilterState
import com.vallelix.feature.task2.navigation.TaskGrouping
import com.vallelix.feature.task2.navigation.TaskNavigationSelection
import com.vallelix.feature.task2.usecase.TaskStringProvider
import com.vallelix.module.data.model.domain.TaskModel
import com.vallelix.ui.composable.snackbar.SnackbarAction
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.composable.snackbar.SnackbarState
import com.vallelix.ui.models.mappers.CommonMappers
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

/**
 * ViewModel for managing task list state and actions
 */
class TaskListViewModel(
    interactor: TaskListInteractor,
    private val taskStringProvider: TaskStringProvider,
    private val taskUiMapper: TaskUiMapper,
    private val commonMappers: CommonMappers
) : CoViewModel<TaskListAction, TaskListResult, TaskListState>(interactor) {

    /**
     * Posted at construction, so the data subscription is requested before any public method can
     * post a load.
     */
    init {
        // Immediately subscribe to data updates
        postAction(TaskListAction.SubscribeToData)
    }

    /**
     * The base class starts from this value; it is DEFAULT, which already shows loading.
     */
    override fun getDefaultState(): TaskListState = TaskListState.DEFAULT

    override fun stateReducer(): (TaskListState, TaskListResult) -> TaskListState = { state, result ->
        when (result) {
            is TaskListResult.LoadingStarted -> {
                // A refresh keeps the current rows behind a refresh indicator instead of the full
                // loader. For example, isRefreshing true gives isLoading false and isRefreshing
                // true, while false gives isLoading true and isRefreshing false.
                state.copy(
                    isLoading = !result.isRefreshing,
                    isRefreshing = result.isRefreshing
                )
            }

            is TaskListResult.LoadingMoreStarted -> {
                // Only raises the flag; PaginationUpdated or Error lowers it.
                state.copy(isLoadingMore = true)
            }

            is TaskListResult.TasksLoaded -> {
                // Rows are replaced wholesale and mapped with the grouping held in state, so a
                // NavigationChanged must be reduced before TasksLoaded for a new grouping to show.
                // Loading flags are left as they are here.
                state.copy(
                    tasks = mapTasks(result, state.navigationSelection.grouping),
                    scrollToTop = OneShot.empty()
                )
            }

            is TaskListResult.NavigationChanged -> {
                // Clear tasks and show loading immediately
                state.copy(
                    tasks = emptyList(),
                    isLoading = true,
                    isRefreshing = false,
                    isLoadingMore = false,
                    isLastPage = false,
                    navigationSelection = result.selection,
                    taskCount = null
                )
            }

            is TaskListResult.TaskStatusUpdated -> {
                // Message and undo action both depend on isCompleted.
                state.copy(
                    showSnackbar = OneShot(
                        SnackbarState(
                            isVisible = true,
                            data = SnackbarData(
                                message = if (result.isCompleted) {
                                    taskStringProvider.taskCompletedMessage
                                } else {
                                    taskStringProvider.taskRestoreMessage
                                }
                            ),
                            action = if (result.isCompleted) {
                                // The undo callback captures this view model and posts a status
                                // change to false for the same task eid.
                                SnackbarAction(
                                    label = taskStringProvider.taskCompletedActionUndo
                                ) {
                                    // Restore task action - revert the completion
                                    updateTaskStatus(result.taskEid, false)
                                }
                            } else {
                                // Restoring a task offers no undo.
                                null
                            }
                        )
                    )
                )
            }

            is TaskListResult.TaskStatusUpdateFailed -> {
                // The task rows are left unchanged; only a failure message is shown.
                state.copy(
                    showSnackbar = OneShot(
                        SnackbarState(
                            isVisible = true,
                            data = SnackbarData(
                                message = taskStringProvider.taskStatusFailureMessage
                            )
                        )
                    )
                )
            }

            is TaskListResult.FiltersUpdated -> {
                // Both values come from the same result, so the offered filters follow the applied
                // ones.
                state.copy(
                    currentFilters = result.filters,
                    availableFilters = result.availableFilters
                )
            }

            is TaskListResult.PaginationUpdated -> {
                // Ends every loading state at once. With hasMore false, isLastPage becomes true;
                // taskCount takes the total from the result.
                state.copy(
                    isLoading = false,
                    isRefreshing = false,
                    isLoadingMore = false,
                    isLastPage = !result.hasMore,
                    taskCount = result.totalCount
                )
            }

            is TaskListResult.Error -> {
                // Clears all loading flags but keeps the rows and isLastPage, so content loaded
                // earlier stays visible beside the error.
                state.copy(
                    isLoading = false,
                    isRefreshing = false,
                    isLoadingMore = false,
                    error = OneShot(result.throwable)
                )
            }

            is TaskListResult.NoPermissionToChangeStatus -> {
                state.copy(
                    showSnackbar = OneShot(
                        SnackbarState(
                            isVisible = true,
                            data = SnackbarData(
                                message = taskStringProvider.noPermissionTaskCompletion
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * For each task, the translation and its state are looked up by eid and may be null when
     * absent. The translation is passed on only when isShowTranslation accepts the pair. Otherwise
     * the row is mapped untranslated.
     */
    private fun mapTasks(
        result: TaskListResult.TasksLoaded,
        grouping: TaskGrouping
    ): List<TaskListItemUiModel> {
        return result.tasks.map { task: TaskModel ->
            val translation = result.translations[task.eid]
            val translationState = result.translationStates[task.eid]

            taskUiMapper.mapToListItemUiModel(
                taskModel = task,
                translationModel = if (commonMappers.isShowTranslation(translation, translationState)) {
                    translation
                } else {
                    null
                },
                activeUserAvatarUrl = result.activeUserAvatarUrl,
                grouping = grouping,
                isTranslationsEnabled = result.isTranslationsEnabled
            )
        }
    }

    // ===== PUBLIC ACTION METHODS =====

    /**
     * Load tasks for given navigation selection (initial load)
     */
    fun loadTasks(selection: TaskNavigationSelection) {
        // Runs at most once per view model, so later calls such as recomposition are ignored;
        // reloads go through refreshTasks or changeNavigation.
        if (!isInitialized()) {
            postAction(TaskListAction.LoadTasks(selection))
            markAsInitialized()
        }
    }

    /**
     * Refresh tasks from beginning (pull-to-refresh)
     */
    fun refreshTasks(selection: TaskNavigationSelection) {
        // Not gated by initialization, so pull-to-refresh can repeat; the true argument marks the
        // load as a refresh.
        postAction(TaskListAction.LoadTasks(selection, true))
    }

    /**
     * Load next page of tasks (infinite scroll)
     */
    fun loadMoreTasks(selection: TaskNavigationSelection, offset: Int) {
        // The caller supplies the offset, typically the number of rows already loaded.
        postAction(TaskListAction.LoadMoreTasks(selection, offset))
    }

    /**
     * Change navigation selection with immediate UI feedback
     */
    fun changeNavigation(selection: TaskNavigationSelection) {
        postAction(TaskListAction.ChangeNavigation(selection))
    }

    /**
     * Update task status (completion)
     */
    fun updateTaskStatus(taskEid: String, isCompleted: Boolean) {
        // Also used by the snackbar undo callback.
        postAction(TaskListAction.UpdateTaskStatus(taskEid, isCompleted))
    }

    /**
     * Apply filters to task list
     */
    fun applyFilters(selection: TaskNavigationSelection, filterState: TaskFilterState) {
        postAction(TaskListAction.ApplyFilters(selection, filterState))
    }

    /**
     * Show snackbar for lack of permission for task completion
     */
    fun showNoPermissionToChangeStatus() {
        // Goes through the interactor rather than setting state directly, so the snackbar still
        // arrives as a NoPermissionToChangeStatus result.
        postAction(TaskListAction.ShowNoPermissionToChangeStatus)
    }
}
