/*
 * Turns task detail screen actions into TaskDetailResult streams for the view model and runs
 * repository and use case work on Dispatchers.IO. Each SubscribeToDetailData action starts two
 * flows at once. One watches the stored task combined with its translation, the active user,
 * feature toggles and the network. The other writes socket events for that task into storage.
 * Loads, status changes and deletions mostly report progress or failure, so new task data reaches
 * the screen through the watching flow. Each task branch here catches its own errors and turns
 * them into results, so a failure in one branch does not end the merged stream.
 */
package com.vallelix.feature.tasks.detail

import com.vallelix.feature.tasks.data.TaskDetailResult
import com.vallelix.feature.tasks.data.TaskRepository
import com.vallelix.feature.tasks.data.TasksDetailAction
import com.vallelix.feature.tasks.usecase.DeleteTaskUseCase
import com.vallelix.feature.tasks.usecase.FetchAndStoreTaskUseCase
import com.vallelix.feature.tasks.usecase.UpdateTaskStatusUseCase
import com.vallelix.module.data.model.api.websocket.TaskPayload
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.ListenForTaskUpdatesUseCase
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.translation.GetMessageActiveTranslationUseCase
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@Suppress("LongParameterList")
class TaskDetailInteractor(
    private val tasksRepository: TaskRepository,
    private val fetchAndStoreTaskUseCase: FetchAndStoreTaskUseCase,
    private val listenForTaskUpdatesUseCase: ListenForTaskUpdatesUseCase,
    private val storageUtils: SharedStorageUtils,
    private val updateTaskStatusUseCase: UpdateTaskStatusUseCase,
    private val deleteTaskUseCase: DeleteTaskUseCase,
    private val userRepository: UserRepository,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo,
    private val analyticsWrapper: AnalyticsWrapper,
    private val messageActionsInteractorDelegate: MessageActionsInteractorDelegate,
    private val networkRepository: NetworkRepositoryCo,
    private val messageRepository: MessageRepository,
    private val getMessageActiveTranslationUseCase: GetMessageActiveTranslationUseCase,
) : CoInteractor<Action, Result> {

    /**
     * Subscriptions and loads use flatMapLatest, so a new one for the screen replaces the old;
     * status changes and deletions use flatMapMerge, so each runs to completion. Message actions
     * (translate, download, url clicks) go to the shared delegate.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> = merge(
        action.filterIsInstance<TasksDetailAction.SubscribeToDetailData>().flatMapLatest { subscribeToDetailData(it) },
        action.filterIsInstance<TasksDetailAction.SubscribeToDetailData>().flatMapLatest { subscribeToTaskUpdates(it) },
        action.filterIsInstance<TasksDetailAction.LoadDetailData>().flatMapLatest { loadDetailData(it) },
        action.filterIsInstance<TasksDetailAction.UpdateStatus>().flatMapMerge { updateTaskStatus(it) },
        action.filterIsInstance<TasksDetailAction.DeleteTask>().flatMapMerge { deleteTask(it) },
        action.filterIsInstance<TasksDetailAction.UndoTaskDuplication>().flatMapMerge { undoTaskDuplication(it) },
        messageActionsInteractorDelegate.actionProcessor(action.filterIsInstance<MessageDetailAction>()),
    )

    /**
     * Emits nothing until the user, the toggles and the network have each emitted once; a task
     * missing from storage gives NoCachedData, so the screen shows its empty view.
     */
    private fun subscribeToDetailData(action: TasksDetailAction.SubscribeToDetailData): Flow<TaskDetailResult> =
        combine(
            tasksRepository.getSingleTaskFlow(action.networkEid, action.taskEid).map { it.toNullable() },
            getMessageActiveTranslationUseCase.execute(action.taskEid),
            userRepository.activeUserFlow.map { it.toNullable() }.filterNotNull(),
            featureToggleRepositoryCo.combinedTogglesFlow,
            networkRepository.getActiveNetworkFlow(),
        ) { task, translation, activeUser, featureToggles, network ->
            if (task == null) {
                // The reducer reads isDeleted = false as a missing task and clears the shown task,
                // rather than raising a deleted event.
                TaskDetailResult.NoCachedData(isDeleted = false)
            } else {
                // Once all five sources have emitted, a change in any one of them, such as a new
                // translation, re-emits a full result built from the latest values of the others.
                TaskDetailResult.LoadingSucceeded(
                    activeUserEid = activeUser.eid,
                    task = task,
                    isFromMyTasks = action.isFromMyTasks,
                    translationModel = translation,
                    featureToggleModel = featureToggles,
                    networkResponse = network,
                )
            }
        }.catch { throwable ->
            emit(TaskDetailResult.Error(throwable))
        }.flowOn(Dispatchers.IO)

    /**
     * Socket events for this task update local storage, which the subscription above then shows.
     * A deletion by someone else ends the screen with NoCachedData(isDeleted = true).
     */
    private fun subscribeToTaskUpdates(action: TasksDetailAction.SubscribeToDetailData): Flow<TaskDetailResult> {
        // Without a stored account id, no socket listener starts, but the stored-task subscription
        // still runs and the screen still updates from storage.
        val accountId = storageUtils.accountId ?: return emptyFlow()

        // Each event type gets its own listener, narrowed to payloads whose taskEid equals the
        // screen's task.
        fun eventFlow(event: TaskPayload.Event) =
            listenForTaskUpdatesUseCase.getTaskUpdateFlow(accountId, event).filter { it.taskEid == action.taskEid }

        // Only the deleted branch emits a result. The completed and ongoing branches wrap storage
        // writes in flows that emit nothing.
        return merge(
            eventFlow(TaskPayload.Event.COMPLETED).flatMapMerge { payload ->
                flow<TaskDetailResult> {
                    // completedAt comes from the device clock when the event arrives.
                    tasksRepository.updateTaskStatus(
                        action.networkEid,
                        payload.taskEid,
                        true,
                        completedBy = payload.completedBy,
                        completedAt = Date(),
                    )
                }
            },
            eventFlow(TaskPayload.Event.ONGOING).flatMapMerge { payload ->
                flow<TaskDetailResult> { tasksRepository.updateTaskStatus(action.networkEid, payload.taskEid, false) }
            },
            eventFlow(TaskPayload.Event.DELETED)
                .onEach { payload -> tasksRepository.deleteSingle(payload.taskEid) }
                .map { TaskDetailResult.NoCachedData(isDeleted = true) },
        ).catch { throwable ->
            emit(TaskDetailResult.Error(throwable))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The fetched task is stored and reaches the screen through the subscription; this flow only
     * frames the load with LoadingStarted and LoadingCompleted.
     */
    private fun loadDetailData(action: TasksDetailAction.LoadDetailData): Flow<TaskDetailResult> =
        flow<TaskDetailResult> {
            // This block emits nothing. Success is seen only through the stored task changing
            // under the subscription.
            fetchAndStoreTaskUseCase.execute(action.networkEid, action.taskEid)
        }.onStart {
            // isRefreshing chooses the indicator: the reducer turns on isLoading for false and
            // isRefreshing for true.
            emit(TaskDetailResult.LoadingStarted(action.isRefreshing))
        }.onCompletion {
            // onCompletion runs on both success and failure. On a failure, LoadingCompleted is
            // emitted first and the downstream catch then adds Error.
            emit(TaskDetailResult.LoadingCompleted)
        }.catch { throwable ->
            emit(TaskDetailResult.Error(throwable))
        }.flowOn(Dispatchers.IO)

    private fun updateTaskStatus(action: TasksDetailAction.UpdateStatus): Flow<TaskDetailResult> =
        flow<TaskDetailResult> {
            // Success emits nothing. Any failure becomes UpdateStatusFailed, which carries no
            // cause, and the reducer answers it with a refreshUi event.
            updateTaskStatusUseCase.execute(action.networkEid, action.taskEid, action.isCompleted)
        }.catch {
            emit(TaskDetailResult.UpdateStatusFailed)
        }.flowOn(Dispatchers.IO)

    /**
     * The title is read before deletion, because it cannot be looked up afterwards.
     */
    private fun deleteTask(action: TasksDetailAction.DeleteTask): Flow<TaskDetailResult> =
        flow<TaskDetailResult> {
            // Waits for the first stored copy of the task and skips null emissions. If the task
            // never appears in storage, this suspends and the delete never starts.
            val taskTitle = tasksRepository.getSingleTaskFlow(action.networkEid, action.taskEid)
                .map { it.toNullable() }
                .filterNotNull()
                .first()
                .title
            deleteTaskUseCase.execute(action.networkEid, action.taskEid)
            // Reached only if the delete returns without throwing. A thrown error skips this step
            // and ends with LoadingCompleted followed by Error.
            emit(TaskDetailResult.TaskDeleted(action.taskEid, taskTitle))
        }.onStart {
            // Passing false selects the full loading indicator, not the pull-to-refresh one.
            emit(TaskDetailResult.LoadingStarted(false))
        }.onCompletion {
            emit(TaskDetailResult.LoadingCompleted)
        }.catch { throwable ->
            emit(TaskDetailResult.Error(throwable))
        }.flowOn(Dispatchers.IO)

    /**
     * Emits nothing on success. Only a failure produces a result.
     */
    private fun undoTaskDuplication(action: TasksDetailAction.UndoTaskDuplication): Flow<TaskDetailResult> =
        flow<TaskDetailResult> {
            // Uses the same delete use case as deleteTask, but emits no loading results and no
            // TaskDeleted event.
            deleteTaskUseCase.execute(action.networkEid, action.taskEid)
        }.catch { throwable ->
            emit(TaskDetailResult.Error(throwable))
        }.flowOn(Dispatchers.IO)
}
