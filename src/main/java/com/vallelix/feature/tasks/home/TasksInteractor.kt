/*
 * Turns the tasks screen's stream of actions into a stream of results by sending each action type
 * to its own handler flow and merging all of their outputs. Loads and subscriptions use
 * flatMapLatest, so a newer action of the same type cancels the older one, while status changes,
 * deletes and undos use flatMapMerge and can run at the same time. The two due-date filter fields
 * are shared state: calculateDueDateFilters writes them from the current sort and filter criteria
 * just before the fetch and query steps read them. Socket events and deletes write to the local
 * repositories, and socket events also fire the tab-count trigger that the SubscribeToData
 * tab-count stream reloads on.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toTypedFlow
import com.vallelix.feature.tasks.compose.ComposeTaskRepository
import com.vallelix.feature.tasks.data.TaskRepository
import com.vallelix.feature.tasks.data.TasksAction
import com.vallelix.feature.tasks.data.TasksResult
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository
import com.vallelix.feature.tasks.usecase.CalculateTasksDueDateFilterUseCase
import com.vallelix.feature.tasks.usecase.DeleteTaskUseCase
import com.vallelix.feature.tasks.usecase.FetchAndStoreTaskUseCase
import com.vallelix.feature.tasks.usecase.FetchAndStoreTasksUseCase
import com.vallelix.feature.tasks.usecase.LoadTasksTabCountUseCase
import com.vallelix.feature.tasks.usecase.ObserveTaskSortAndFilterUseCase
import com.vallelix.feature.tasks.usecase.UndoDeleteTaskUseCase
import com.vallelix.feature.tasks.usecase.UpdateTaskStatusUseCase
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.websocket.TaskPayload
import com.vallelix.module.data.model.domain.TaskModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.ui.models.TranslationState
import com.vallelix.usecase.GetFeedbackFormUrlUseCase
import com.vallelix.usecase.ListenForTaskUpdatesUseCase
import com.vallelix.util.combineLatestWithPair
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import java.net.URL
import java.time.LocalDateTime
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import timber.log.Timber

/**
 * Quiet period in milliseconds for created-task events: debounce emits only the latest event once
 * none has arrived for 1000 ms, so three creations 200 ms apart lead to one fetch, for the third
 * task only.
 */
private const val DEBOUNCE_TIMEOUT = 1000L
/**
 * Passed unchanged to getFeedbackFormUrlUseCase, and only while the feedback toggle is on.
 */
private const val FEEDBACK_FORM_TOKEN = "i68TqzlG"

@Suppress("LongParameterList")
class TasksInteractor(
    internal val fetchAndStoreTasksUseCase: FetchAndStoreTasksUseCase,
    private val fetchAndStoreTaskUseCase: FetchAndStoreTaskUseCase,
    internal val tasksRepository: TaskRepository,
    private val listenForTaskUpdatesUseCase: ListenForTaskUpdatesUseCase,
    private val storageUtils: SharedStorageUtils,
    private val updateTaskStatusUseCase: UpdateTaskStatusUseCase,
    private val userRepository: UserRepository,
    internal val getFeedbackFormUrlUseCase: GetFeedbackFormUrlUseCase,
    private val featureToggleRepository: FeatureToggleRepositoryCo,
    private val deleteTaskUseCase: DeleteTaskUseCase,
    private val observeTaskSortAndFilterUseCase: ObserveTaskSortAndFilterUseCase,
    private val undoDeleteTaskUseCase: UndoDeleteTaskUseCase,
    private val messageTranslationRepository: MessageTranslationRepository,
    internal val messageActionsInteractorDelegate: MessageActionsInteractorDelegate,
    private val networkRepository: NetworkRepositoryCo,
    private val calculateTasksDueDateFilterUseCase: CalculateTasksDueDateFilterUseCase,
    private val tasksTabCountRepository: TasksTabCountRepository,
    private val loadTasksTabCountUseCase: LoadTasksTabCountUseCase,
    internal val composeTaskRepository: ComposeTaskRepository,
    @IoDispatcher internal val ioDispatcher: CoroutineDispatcher,
) : CoInteractor<Action, Result> {
    /**
     * Start and end bounds of the due-date filter for the my-tasks list; both are null until the
     * first calculation, and a null bound is passed on as is.
     */
    internal var myTasksDueDateFilter: Pair<LocalDateTime?, LocalDateTime?> = Pair(null, null)
    internal var otherTasksDueDateFilter: Pair<LocalDateTime?, LocalDateTime?> = Pair(null, null)

    /**
     * A single SubscribeToData action starts two streams: the combined data load and the tab-count
     * reload. SelectTaskCollection is mapped straight to a result with no extra work.
     */
    @Suppress("LongMethod")
    override fun actionProcessor(action: Flow<Action>): Flow<Result> {
        return merge(
            action.filterIsInstance<TasksAction.LoadMyTasksData>().flatMapLatest { fetchMyTasks(it) },
            action.filterIsInstance<TasksAction.LoadOtherTasksData>().flatMapLatest { fetchOtherTasks(it) },
            action.filterIsInstance<TasksAction.UpdateStatus>()
                .flatMapMerge { updateTaskStatus(it) },
            action.filterIsInstance<TasksAction.SubscribeToData>()
                .flatMapLatest { subscribeToDataProcessor(it) },
            action.filterIsInstance<TasksAction.SubscribeToEmitter>()
                .flatMapLatest { startObservingTaskStatus(it) },
            action.filterIsInstance<TasksAction.UndoTaskDuplication>()
                .flatMapMerge { undoTaskDuplication(it) },
            action.filterIsInstance<TasksAction.DeleteMyTask>()
                .flatMapMerge { deleteMyTask(it) },
            action.filterIsInstance<TasksAction.DeleteOtherTask>()
                .flatMapMerge { deleteOtherTask(it) },
            action.filterIsInstance<TasksAction.UndoDeleteTask>()
                .flatMapMerge { undoDeleteTask(it) },
            action.filterIsInstance<TasksAction.SubscribeToSortFilterOptions>()
                .flatMapLatest { subscribeToSortAndFilterOptions(it) },
            action.filterIsInstance<TasksAction.SubscribeToData>()
                .flatMapLatest { subscribeToTabCountUpdateTrigger(it) },
            action.filterIsInstance<TasksAction.SelectTaskCollection>()
                .map { TasksResult.TaskCollectionTypeSelected(it.taskCollectionType) },
        )
    }

    /**
     * The status is written first, and then the flow waits for the first task value that passes
     * filterSome, so the result carries the task as stored after the update; any failure becomes a
     * generic Error result.
     */
    private fun updateTaskStatus(action: TasksAction.UpdateStatus) = flow {
        updateTaskStatusUseCase.execute(action.networkEid, action.taskEid, action.isCompleted)
        emit(
            tasksRepository.getSingleTaskFlow(action.networkEid, action.taskEid)
                .filterSome()
                .first(),
        )
    }.map<TaskModel, TasksResult> { TasksResult.TaskStatusUpdated(task = it) }
        .catch { throwable -> emit(TasksResult.Error(throwable = throwable)) }
        .flowOn(ioDispatcher)

    /**
     * Counts only the filters in the my-tasks criteria; a change that touches only the other-tasks
     * filters still emits, but with the same count.
     */
    internal fun subscribeToSortAndFilterOptions(action: TasksAction.SubscribeToSortFilterOptions) =
        observeTaskSortAndFilterUseCase(action.networkEid)
            .map { sortAndFilterCriteria ->
                sortAndFilterCriteria.criteriaForMyTasks.filters.filterCount
            }
            .mapLatest<Int, TasksResult>(TasksResult::SortAndFilterOptionsChanged)
            .catch { throwable ->
                emit(TasksResult.Error(throwable = throwable))
            }

    /**
     * onEach runs before flatMapLatest for each criteria value, so both filter fields already hold
     * this value's date bounds when getAllTasksFlow reads them; a newer criteria value cancels the
     * older query. In the resulting pair, the total count is first and the task collections are
     * second.
     */
    internal suspend fun subscribeToDataProcessor(action: TasksAction.SubscribeToData): Flow<TasksResult> {
        val totalCountAndTasksFlow = tasksTabCountRepository.getTotalCountFlow().combineLatestWithPair(
            observeTaskSortAndFilterUseCase(action.networkEid)
                .onEach { allCriteria ->
                    calculateDueDateFilters(allCriteria.criteriaForMyTasks, true)
                    calculateDueDateFilters(allCriteria.criteriaForOtherTasks, false)
                }
                .flatMapLatest { criteria ->
                    tasksRepository.getAllTasksFlow(
                        action.networkEid,
                        criteria,
                        myTasksDueDateFilter.first,
                        myTasksDueDateFilter.second,
                        otherTasksDueDateFilter.first,
                        otherTasksDueDateFilter.second,
                    )
                },
        )

        // combine emits nothing until each of the five flows has emitted at least once, so no
        // LoadingSucceeded appears before there is an active user that passes filterSome and an
        // active network; after that, any new value from a source emits again with the latest
        // value from each of the others.
        return combine(
            userRepository.activeUserFlow.filterSome(),
            totalCountAndTasksFlow,
            featureToggleRepository.combinedTogglesFlow
                .map { payload ->
                    payload.taskManagementFeedback
                }
                .distinctUntilChanged()
                .flatMapLatest { isEnabled ->
                    if (isEnabled) {
                        getFeedbackFormUrlUseCase.executeCo(FEEDBACK_FORM_TOKEN).map<URL, Pair<Boolean, URL?>> { true to it }
                    } else {
                        flowOf(false to null)
                    }
                },
            messageTranslationRepository.allTranslationsFlowNew
                .combineLatestWithPair(messageTranslationRepository.allTranslationStatesFlow),
            networkRepository.getActiveNetworkFlow(),
        ) { activeUser, totalCountAndTasks, feedbackPair, translations, activeNetwork ->
            CombinedSubscriptionData(
                userModel = activeUser,
                tasks = totalCountAndTasks.second,
                tasksTotalCount = totalCountAndTasks.first,
                feedbackPair = feedbackPair,
                translations = translations.first,
                translationStates = translations.second,
                network = activeNetwork,
            )
        }.map {
            // The feedback pair carries whether feedback is active first and the form URL second.
            TasksResult.LoadingSucceeded(
                activeUser = it.userModel,
                myTasks = it.tasks.myTasks,
                otherTasks = it.tasks.otherTasks,
                isFeedbackActive = it.feedbackPair.first,
                feedbackUrl = it.feedbackPair.second,
                tasksTotalCount = it.tasksTotalCount,
                translations = it.translations,
                translationStates = it.translationStates,
                isTranslationsEnabled = it.network.isTranslationsEnabled == true,
            ) as TasksResult
        }.catch { throwable ->
            emit(TasksResult.Error(throwable = throwable))
        }.flowOn(ioDispatcher)
    }

    @Suppress("MagicNumber")
    internal data class CombinedSubscriptionData(
        val userModel: UserModel,
        val tasks: TaskRepository.TaskCollections,
        val feedbackPair: Pair<Boolean, URL?>,
        val tasksTotalCount: TasksTabCountRepository.TasksTotalCount,
        val translations: Map<String, TranslationModel>,
        val translationStates: Map<String, TranslationState>,
        val network: NetworkResponse,
    )

    /**
     * take(1) uses only the criteria current when the action arrives; later criteria changes do
     * not refetch this page. The results come in this order: LoadingStarted with the refresh flag,
     * HasMoreChanged, then LoadingFinished, or Error from any step.
     */
    internal fun fetchMyTasks(action: TasksAction.LoadMyTasksData): Flow<TasksResult> {
        return observeTaskSortAndFilterUseCase(action.networkEid)
            .take(1)
            .map { allCriteria ->
                allCriteria.criteriaForMyTasks
            }
            .onEach { criteria ->
                calculateDueDateFilters(criteria, true)
            }
            .flatMapLatest { criteria ->
                flow<TasksResult> {
                    // Reads the my-tasks bounds that onEach has just written for these criteria.
                    val hasMore = fetchAndStoreTasksUseCase.getMyTasks(
                        action.networkEid,
                        offset = action.offset,
                        criteria = criteria,
                        startDate = myTasksDueDateFilter.first,
                        endDate = myTasksDueDateFilter.second,
                    )
                    emit(TasksResult.MyTasks.HasMoreChanged(hasMore))
                    // The flag is true only for the first page: offset 0 gives true, and offset 20
                    // gives false.
                    emit(TasksResult.MyTasks.LoadingFinished(action.offset == 0))
                }
            }
            .onStart {
                emit(TasksResult.MyTasks.LoadingStarted(action.isRefreshing))
            }
            .catch {
                // Any failure, in the fetch or in the local query, ends up as an error state.
                emit(TasksResult.MyTasks.Error(it))
            }
            .flowOn(ioDispatcher)
    }

    /**
     * Mirrors fetchMyTasks for other tasks, but with no loading-started emission. A failure here
     * is emitted as an other-tasks error, which also ends that list's loading state.
     */
    internal fun fetchOtherTasks(action: TasksAction.LoadOtherTasksData): Flow<TasksResult> =
        observeTaskSortAndFilterUseCase(action.networkEid)
            .take(1)
            .map { allCriteria ->
                allCriteria.criteriaForOtherTasks
            }
            .onEach { criteria ->
                calculateDueDateFilters(criteria, false)
            }
            .flatMapLatest { criteria ->
                flow<TasksResult> {
                    // Reads the other-tasks bounds that onEach has just written for these
                    // criteria.
                    val hasMore = fetchAndStoreTasksUseCase.getOtherTasks(
                        action.networkEid,
                        offset = action.offset,
                        criteria = criteria,
                        startDate = otherTasksDueDateFilter.first,
                        endDate = otherTasksDueDateFilter.second,
                    )
                    emit(TasksResult.OtherTasks.HasMoreChanged(hasMore))
                    // True only when offset is 0, as in fetchMyTasks.
                    emit(TasksResult.OtherTasks.LoadingFinished(action.offset == 0))
                }
            }
            .catch { throwable ->
                emit(TasksResult.OtherTasks.Error(throwable))
            }
            .flowOn(ioDispatcher)

    /**
     * Listens for four socket event types for the current account and applies each event to local
     * storage. accountId must be set before SubscribeToEmitter arrives: it is read with !! while
     * the flows are built, before the catch below applies.
     */
    internal fun startObservingTaskStatus(action: TasksAction.SubscribeToEmitter): Flow<TasksResult> {
        val taskCreatedFlow =
            listenForTaskUpdatesUseCase
                .getTaskUpdateFlow(storageUtils.accountId!!, TaskPayload.Event.CREATED)
                .debounce(DEBOUNCE_TIMEOUT)
                .filter { taskPayload -> taskPayload.createdBy != storageUtils.accountId }
                .onEach { taskPayload ->
                    fetchAndStoreTaskUseCase.execute(action.networkEid, taskPayload.taskEid)
                    // Fires after the task is stored, so the tab-count reload sees the new task.
                    tasksTabCountRepository.emitUpdateTrigger()
                }
                .toTypedFlow<TasksResult>()

        val taskDeletedFlow =
            listenForTaskUpdatesUseCase
                .getTaskUpdateFlow(storageUtils.accountId!!, TaskPayload.Event.DELETED)
                .onEach { taskPayload ->
                    tasksRepository.deleteSingle(taskPayload.taskEid)
                    // Fires after the local delete, so the count reload no longer includes the
                    // task.
                    tasksTabCountRepository.emitUpdateTrigger()
                }
                .toTypedFlow<TasksResult>()

        val taskCompletedFlow =
            listenForTaskUpdatesUseCase
                .getTaskUpdateFlow(storageUtils.accountId!!, TaskPayload.Event.COMPLETED)
                .onEach { taskPayload ->
                    tasksRepository.updateTaskStatus(
                        action.networkEid,
                        taskPayload.taskEid,
                        true,
                        completedBy = taskPayload.completedBy,
                        completedAt = Date(),
                    )
                    // Fires after the local status change, so the count reload includes it.
                    tasksTabCountRepository.emitUpdateTrigger()
                }
                .toTypedFlow<TasksResult>()

        val taskOngoingFlow =
            listenForTaskUpdatesUseCase
                .getTaskUpdateFlow(storageUtils.accountId!!, TaskPayload.Event.ONGOING)
                .onEach { taskPayload ->
                    tasksRepository.updateTaskStatus(action.networkEid, taskPayload.taskEid, false)
                    // Fires after the local status change, as for the other three events.
                    tasksTabCountRepository.emitUpdateTrigger()
                }
                .toTypedFlow<TasksResult>()

        return merge(
            taskCreatedFlow,
            taskDeletedFlow,
            taskCompletedFlow,
            taskOngoingFlow,
        )
            .catch { throwable ->
                emit(TasksResult.Error(throwable = throwable))
            }
            .flowOn(ioDispatcher)
    }

    /**
     * Emits nothing on success; a failure becomes a generic Error result.
     */
    private fun undoTaskDuplication(action: TasksAction.UndoTaskDuplication) = flow<TasksResult> {
        deleteTaskUseCase.execute(action.networkEid, action.taskEid)
    }.catch { throwable ->
        emit(TasksResult.Error(throwable = throwable))
    }

    private fun deleteMyTask(action: TasksAction.DeleteMyTask) = flow<TasksResult> {
        // The title is read before the delete, so TaskDeleted can carry it; this suspends until a
        // task value passes filterSome.
        val taskTitle = tasksRepository.getSingleTaskFlow(action.networkEid, action.taskEid).filterSome().first().title
        deleteTaskUseCase.execute(action.networkEid, action.taskEid)
        // The results come in this order: LoadingStarted(false), then LoadingFinished, then
        // TaskDeleted. On failure only LoadingFinished(true) is emitted, and the throwable is not
        // passed on.
        emit(TasksResult.MyTasks.LoadingFinished())
        emit(TasksResult.TaskDeleted(action.taskEid, taskTitle))
    }.onStart { emit(TasksResult.MyTasks.LoadingStarted(false)) }
        .catch { emit(TasksResult.MyTasks.LoadingFinished(true)) }

    private fun deleteOtherTask(action: TasksAction.DeleteOtherTask) = flow<TasksResult> {
        // Same order and failure handling as deleteMyTask, but for the other-tasks list's loading
        // results.
        val taskTitle = tasksRepository.getSingleTaskFlow(action.networkEid, action.taskEid).filterSome().first().title
        deleteTaskUseCase.execute(action.networkEid, action.taskEid)
        emit(TasksResult.OtherTasks.LoadingFinished())
        emit(TasksResult.TaskDeleted(action.taskEid, taskTitle))
    }.onStart { emit(TasksResult.OtherTasks.LoadingStarted(false)) }
        .catch { emit(TasksResult.OtherTasks.LoadingFinished(true)) }

    private fun undoDeleteTask(action: TasksAction.UndoDeleteTask) = flow<TasksResult> {
        // Like undoTaskDuplication, a success emits no result, and only a failure produces one.
        undoDeleteTaskUseCase.execute(
            action.networkEid,
            action.taskEid,
        )
    }.catch { throwable ->
        emit(
            TasksResult.Error(throwable = throwable),
        )
    }

    internal fun subscribeToTabCountUpdateTrigger(action: TasksAction.SubscribeToData): Flow<TasksResult> =
        tasksTabCountRepository.updateTriggerFlow
            .mapLatest {
                // mapLatest cancels a count load still in progress when a new trigger arrives, so
                // a burst of socket events ends in one finished load for the latest trigger.
                loadTasksTabCountUseCase.execute()
            }
            .catch {
                // A failure is only logged, and the catch completes the flow, so later triggers
                // are no longer handled until a new SubscribeToData starts it again.
                Timber.e(it)
            }
            .toTypedFlow<TasksResult>()

    /**
     * Computes the due-date bounds for one set of criteria and stores them in the field chosen by
     * myTasks: true writes myTasksDueDateFilter and false writes otherTasksDueDateFilter.
     */
    private fun calculateDueDateFilters(criteria: TaskSortAndFilterRepository.TaskSortAndFilterCriteria, myTasks: Boolean) {
        val dueDateFilters = calculateTasksDueDateFilterUseCase.execute(criteria)
        if (myTasks) {
            myTasksDueDateFilter = dueDateFilters
        } else {
            otherTasksDueDateFilter = dueDateFilters
        }
    }
}
