/*
 * Turns task-list screen actions into a single stream of results by sending each action type to
 * its own loader and merging the outputs. Every load looks up the current network eid from shared
 * preferences, and most also look up the active user eid. They build paged API parameters from the
 * saved filters for the selected grouping and report loading, pagination and error results. Task
 * rows are not emitted by the loaders; subscribeToData observes the repository's task flow
 * alongside the active user, translations and active network. Filter changes are saved before the
 * first page is reloaded, so the reload reads the new filters.
 */
package com.vallelix.feature.task2.list

import androidx.annotation.VisibleForTesting
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.extensions.logOrReport
import com.vallelix.feature.task2.data.TaskRepository
import com.vallelix.feature.task2.filter.TaskApiParamMapper
import com.vallelix.feature.task2.filter.TaskFilterAvailability
import com.vallelix.feature.task2.filter.TaskFilterRepository
import com.vallelix.feature.task2.filter.TaskFilterState
import com.vallelix.feature.task2.navigation.TaskNavigationSelection
import com.vallelix.feature.task2.usecase.FetchTasksWithFiltersUseCase
import com.vallelix.feature.task2.usecase.UpdateTaskStatusUseCase
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

/**
 * Interactor for task list screen.
 * Handles data loading and user actions.
 */
class TaskListInteractor(
    @get:VisibleForTesting internal val taskRepository: TaskRepository,
    private val fetchTasksWithFiltersUseCase: FetchTasksWithFiltersUseCase,
    private val updateTaskStatusUseCase: UpdateTaskStatusUseCase,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val taskFilterRepository: TaskFilterRepository,
    private val taskApiParamMapper: TaskApiParamMapper,
    @get:VisibleForTesting internal val userRepository: UserRepository,
    private val messageTranslationRepository: MessageTranslationRepository,
    @get:VisibleForTesting internal val networkRepository: NetworkRepositoryCo,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<TaskListAction, TaskListResult> {

    companion object {
        /**
         * Used as the limit for every page request: the first page asks for 20 items from offset
         * 0, and a load-more with offset 40 asks for 20 items starting at 40.
         */
        private const val DEFAULT_PAGE_SIZE = 20
        private const val TAG = "TaskListInteractor"
    }

    /**
     * Null values are dropped, so collectors wait until a network eid has been stored.
     */
    private val networkEidFlow: Flow<String>
        get() = sharedPreferenceRepository.getStringFlow("network_eid").filterNotNull()

    /**
     * Skips empty active-user values and keeps only the user's eid.
     */
    private fun getActiveUserEidFlow(): Flow<String> {
        return userRepository.getActiveUserFlow()
            .filterSome()
            .map { it.eid }
    }

    override fun actionProcessor(action: Flow<TaskListAction>): Flow<TaskListResult> {
        // flatMapLatest cancels an unfinished load when a newer LoadTasks action arrives, so only
        // the latest selection's results come through.
        val loadTasksResults = action.filterIsInstance<TaskListAction.LoadTasks>()
            .flatMapLatest { loadTasks(it) }

        val changeNavigationResults = action.filterIsInstance<TaskListAction.ChangeNavigation>()
            .flatMapLatest { changeNavigation(it) }

        // flatMapConcat runs each page request to completion in arrival order; none is cancelled
        // by a later one.
        val loadMoreResults = action.filterIsInstance<TaskListAction.LoadMoreTasks>()
            .flatMapConcat { loadMoreTasks(it) }

        val applyFiltersResults = action.filterIsInstance<TaskListAction.ApplyFilters>()
            .flatMapLatest { applyFilters(it) }

        // Status updates are queued the same way, so every toggle reaches the use case and none is
        // dropped.
        val updateTaskResults = action.filterIsInstance<TaskListAction.UpdateTaskStatus>()
            .flatMapConcat { updateTaskStatus(it) }

        val clearFiltersResults = action.filterIsInstance<TaskListAction.ClearFilters>()
            .flatMapLatest { clearFilters(it) }

        val subscribeToDataResults = action.filterIsInstance<TaskListAction.SubscribeToData>()
            .flatMapLatest { subscribeToData() }

        // No work is done for this action; it maps straight to a result the UI can react to.
        val noPermissionResults = action.filterIsInstance<TaskListAction.ShowNoPermissionToChangeStatus>()
            .map { TaskListResult.NoPermissionToChangeStatus }

        // The branches run concurrently, so results from different action types can interleave.
        return merge(
            loadTasksResults,
            changeNavigationResults,
            loadMoreResults,
            applyFiltersResults,
            updateTaskResults,
            clearFiltersResults,
            subscribeToDataResults,
            noPermissionResults
        )
    }

    /**
     * Long-lived stream: it re-emits TasksLoaded whenever the tasks, active user, translations or
     * active network change.
     */
    internal fun subscribeToData(): Flow<TaskListResult> {
        // Translations and their states are paired so the combine below receives them as one
        // value.
        val translationStateFlows = combineLatestWithPair(
            messageTranslationRepository.allTranslationsFlowNew,
            messageTranslationRepository.allTranslationStatesFlow
        )

        // flatMapLatest rebuilds the task and translation streams whenever the network id
        // changes.
        return networkEidFlow.flatMapLatest { networkEid ->
            combine(
                taskRepository.getTasksFlow(networkEid),
                userRepository.getActiveUserFlow().filterSome().distinctUntilChanged(),
                translationStateFlows,
                networkRepository.getActiveNetworkFlow(),
            ) { tasks, activeUser, translations, activeNetwork ->
                TaskListResult.TasksLoaded(
                    tasks = tasks,
                    activeUserAvatarUrl = activeUser.avatarUrlSmall,
                    translations = translations.first,
                    translationStates = translations.second,
                    isTranslationsEnabled = activeNetwork.isTranslationsEnabled == true,
                ) as TaskListResult
            }
        }.catch { throwable ->
            throwable.logOrReport(TAG)
            // catch is applied after flatMapLatest, so any failure emits a single Error and ends
            // the whole subscription.
            emit(TaskListResult.Error(throwable))
        }.flowOn(ioDispatcher)
    }

    /**
     * A refresh keeps the stored tasks instead of clearing them first; see loadInitialPage.
     */
    internal fun loadTasks(action: TaskListAction.LoadTasks): Flow<TaskListResult> =
        loadInitialPage(action.selection, isRefreshing = action.isRefreshing)

    /**
     * Emits LoadingStarted, FiltersUpdated and PaginationUpdated in that order, or Error if any
     * step throws.
     */
    private fun loadInitialPage(
        selection: TaskNavigationSelection,
        isRefreshing: Boolean = false
    ): Flow<TaskListResult> = flow {
        // Suspends until a non-null network eid and an active user both exist, then uses only the
        // first pair.
        val (networkEid, userEid) = combine(networkEidFlow, getActiveUserEidFlow()) { networkEid, userEid ->
            networkEid to userEid
        }.first()

        // Clearing happens before the fetch, so a new navigation or filter starts from an empty
        // list, while a refresh keeps the old rows visible until new data arrives.
        if (!isRefreshing) {
            // Clear old tasks unless this is a refresh
            taskRepository.clearTasks(networkEid)
        }

        // Load initial filters
        val filters = taskFilterRepository.getFilters(selection.grouping)
        // Depends only on the grouping and sub-option, not on the saved filter values.
        val availableFilters = TaskFilterAvailability.getAvailableFilters(selection.grouping, selection.subOption)

        // Filters are emitted before the network call so the UI can show them while the page
        // loads.
        emit(TaskListResult.FiltersUpdated(filters, availableFilters))

        // Fetch from use case
        val params = taskApiParamMapper.mapToApiParams(
            selection = selection,
            filters = filters,
            networkEid = networkEid,
            currentUserEid = userEid,
            limit = DEFAULT_PAGE_SIZE,
            offset = 0
        )
        // Only hasMore and the total count come back here; with offset 0 this is treated as a
        // fresh first page.
        val (hasMore, count) = fetchTasksWithFiltersUseCase.execute(params = params, isLoadMore = false)

        emit(TaskListResult.PaginationUpdated(totalCount = count, hasMore = hasMore))
    }.onStart {
        // Emitted before the body runs, so callers see the loading state even while waiting for
        // the eids.
        emit(TaskListResult.LoadingStarted(isRefreshing))
    }.catch { throwable ->
        throwable.logOrReport(TAG)
        emit(TaskListResult.Error(throwable))
    }.flowOn(ioDispatcher)

    /**
     * Unlike loadInitialPage, this never clears stored tasks and never emits FiltersUpdated.
     */
    private fun loadMoreTasks(action: TaskListAction.LoadMoreTasks): Flow<TaskListResult> = flow<TaskListResult> {
        val (networkEid, userEid) = combine(networkEidFlow, getActiveUserEidFlow()) { networkEid, userEid ->
            networkEid to userEid
        }.first()

        val filters = taskFilterRepository.getFilters(action.selection.grouping)

        val params = taskApiParamMapper.mapToApiParams(
            selection = action.selection,
            filters = filters,
            networkEid = networkEid,
            currentUserEid = userEid,
            limit = DEFAULT_PAGE_SIZE,
            offset = action.offset
        )
        // isLoadMore = true marks this request as a continuation of earlier pages rather than a
        // replacement.
        val (hasMore, count) = fetchTasksWithFiltersUseCase.execute(
            params = params,
            isLoadMore = true
        )

        emit(
            TaskListResult.PaginationUpdated(
                totalCount = count,
                hasMore = hasMore
            )
        )
    }.onStart {
        // A separate loading result lets the UI tell paging apart from a full reload.
        emit(TaskListResult.LoadingMoreStarted)
    }.catch { throwable ->
        throwable.logOrReport(TAG)
        emit(TaskListResult.Error(throwable))
    }.flowOn(ioDispatcher)

    /**
     * NavigationChanged is emitted first, ahead of LoadingStarted, and the page loads without the
     * refresh flag, so old tasks are cleared.
     */
    internal fun changeNavigation(action: TaskListAction.ChangeNavigation): Flow<TaskListResult> =
        loadInitialPage(action.selection)
            .onStart { emit(TaskListResult.NavigationChanged(action.selection)) }

    private fun updateTaskStatus(action: TaskListAction.UpdateTaskStatus): Flow<TaskListResult> =
        flow {
            // Waits for a stored network eid; the task eid is passed to the use case as
            // messageEid.
            val networkEid = networkEidFlow.first()
            val success = updateTaskStatusUseCase.execute(
                networkEid = networkEid,
                messageEid = action.taskEid,
                isCompleted = action.isCompleted
            )

            // A false return and a thrown exception both end in TaskStatusUpdateFailed.
            if (success) {
                emit(
                    TaskListResult.TaskStatusUpdated(
                        taskEid = action.taskEid,
                        isCompleted = action.isCompleted
                    )
                )
            } else {
                emit(TaskListResult.TaskStatusUpdateFailed)
            }
        }.catch { throwable ->
            throwable.logOrReport(TAG)
            // The exception is logged here, but the UI receives the same failure result as when
            // the use case returns false.
            emit(TaskListResult.TaskStatusUpdateFailed)
        }.flowOn(ioDispatcher)

    internal fun applyFilters(action: TaskListAction.ApplyFilters): Flow<TaskListResult> =
        saveFiltersAndLoad(action.selection, action.filters)

    internal fun clearFilters(action: TaskListAction.ClearFilters): Flow<TaskListResult> =
        saveFiltersAndLoad(action.selection, TaskFilterState.DEFAULT)

    /**
     * Shared by applyFilters and clearFilters; clearing saves TaskFilterState.DEFAULT and then
     * reloads like any other filter change.
     */
    private fun saveFiltersAndLoad(
        selection: TaskNavigationSelection,
        filters: TaskFilterState
    ): Flow<TaskListResult> = loadInitialPage(selection)
        .onStart {
            // The outer onStart runs before the upstream flow is collected, so the filters are
            // saved before loadInitialPage reads them; the flowOn below also moves this save onto
            // the IO dispatcher.
            taskFilterRepository.saveFilters(selection.grouping, filters)
        }
        .flowOn(ioDispatcher)
        .catch { e ->
            emit(TaskListResult.Error(e))
        }
}
