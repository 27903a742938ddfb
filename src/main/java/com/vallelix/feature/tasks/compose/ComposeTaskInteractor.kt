/*
 * actionProcessor splits one action flow into per-type streams and merges their results. Each
 * handler reads or writes the draft in composeTaskRepository, keyed by taskEid, and most edit
 * handlers also set the hasEdits flag. Init seeds the draft and streams it back. FetchTaskDetail
 * starts two streams at once: one loads the task from the server into taskRepository, and the
 * other watches that store and reloads the draft until hasEdits is set. Create, duplicate and
 * update read the draft title first, so their completion state carries it. Those three, the user
 * fetch and both task-detail streams run upstream on ioDispatcher.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.extensions.filterSome
import com.vallelix.feature.tasks.data.ComposeTaskAction
import com.vallelix.feature.tasks.data.ComposeTaskResult
import com.vallelix.feature.tasks.data.ComposeTaskState
import com.vallelix.feature.tasks.data.TaskPermissions
import com.vallelix.feature.tasks.data.TaskRepository
import com.vallelix.feature.tasks.usecase.ComposeTaskUseCase
import com.vallelix.feature.tasks.usecase.FetchAndStoreTaskUseCase
import com.vallelix.feature.tasks.usecase.LoadManageTaskPermissionsUseCase
import com.vallelix.feature.tasks.usecase.UpdateTaskUseCase
import com.vallelix.feature.uploads.UploadsInteractorDelegate
import com.vallelix.module.data.model.domain.HasTaskModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.TaskModel
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.tags.TagsRepository
import com.vallelix.usecase.GetUserUseCaseCo
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.uploader.CancelUploadUseCaseCo
import com.vallelix.usecase.uploader.UploadRepository
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

/**
 * Keeps the draft of the task being composed in [composeTaskRepository] and turns the compose
 * screen's actions into results. Edits are saved silently; loads, submits and pickers report
 * through [ComposeTaskResult], uploads through the uploads delegate.
 */
class ComposeTaskInteractor(
    private val userRepository: UserRepository,
    private val uploadRepository: UploadRepository,
    private val taskRepository: TaskRepository,
    private val cancelUploadUseCase: CancelUploadUseCaseCo,
    private val composeTaskUseCase: ComposeTaskUseCase,
    private val updateTaskUseCase: UpdateTaskUseCase,
    private val getUserUseCase: GetUserUseCaseCo,
    private val tagsRepository: TagsRepository,
    private val analyticsWrapper: AnalyticsWrapper,
    private val fetchAndStoreTaskUseCase: FetchAndStoreTaskUseCase,
    private val loadManageTaskPermissionsUseCase: LoadManageTaskPermissionsUseCase,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo,
    internal val composeTaskRepository: ComposeTaskRepository,
    private val sharedStorageUtils: SharedStorageUtils,
    private val uploadsInteractorDelegate: UploadsInteractorDelegate,
    private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<Action, Result> {

    /**
     * Each action type has its own stream. Edits of one field use transformLatest, so a newer edit
     * replaces a save still in progress; submits and fetches run to the end.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> {
        // Handlers built on composeActions share this one narrowing. The ActionFilter classes and
        // the uploads delegate take the raw action flow and do their own type checks.
        val composeActions = action.filterIsInstance<ComposeTaskAction>()
        // merge collects every branch at the same time, so results of different action types can
        // interleave in any order. An exception that escapes a branch with no catch cancels the
        // whole merged flow.
        return merge(
            ComposeTaskInteractorInitActionFilter(action).transformLatest { emitAll(subscribeToCreateTaskDetails(it)) },
            TitleChangedFlow(composeActions).transformLatest { emitAll(titleChanged(it)) },
            DescriptionChangedFlow(composeActions).transformLatest { emitAll(descriptionChanged(it)) },
            SaveMarkdownBodyFlow(composeActions).transformLatest { emitAll(saveMarkdownBody(it)) },
            DueDateChangedFlow(composeActions).transformLatest { emitAll(dueDateChanged(it)) },
            TaskTypeChangedFlow(composeActions).transformLatest { emitAll(taskTypeChanged(it)) },
            composeActions.filterIsInstance<ComposeTaskAction.RecipientChanged>().transformLatest { emitAll(recipientChanged(it)) },
            composeActions.filterIsInstance<ComposeTaskAction.OpenRecipientPicker>().transformLatest { emitAll(openRecipientPicker()) },
            composeActions.filterIsInstance<ComposeTaskAction.OpenTagSelection>().transformLatest { processOpenTagSelection(this, it) },
            NewTagSelectionFilterFlow(composeActions).transformLatest { processNewTagSelection(this, it) },
            composeActions.filterIsInstance<ComposeTaskAction.CreateTask>().flatMapMerge { createTask(it) },
            UpdateTaskFilterFlow(composeActions).flatMapMerge { updateTask(it) },
            DuplicateTaskFilterFlow(composeActions).flatMapMerge { duplicateTask(it) },
            ComposeTaskInteractorDeleteAttachmentActionFilter(action).flatMapMerge { deleteAttachment(it) },
            ComposeTaskInteractorFetchCurrentUserActionFilter(action).transformLatest { emitAll(fetchCurrentUser(it)) },
            FetchUserFilterFlow(composeActions).transformLatest { emitAll(fetchUser(it)) },
            ComposeTaskInteractorFetchTaskDetailActionFilter(action).flatMapMerge { fetchTaskDetail(it) },
            FetchTaskDetailFilterFlow(composeActions).transformLatest { emitAll(subscribeToTaskDetail(it)) },
            composeActions.filterIsInstance<ComposeTaskAction.LoadTaskPermissions>().transformLatest { emitAll(loadCreateTaskPermissions()) },
            uploadsInteractorDelegate.actionProcessor(ComposeTaskInteractorUploadsActionFilter(action))
        )
    }

    fun clearComposeState(taskEid: String) = composeTaskRepository.clear(taskEid)

    /**
     * Seeds the draft and then re-emits it on every change.
     */
    internal fun subscribeToCreateTaskDetails(action: ComposeTaskAction.Init): Flow<ComposeTaskResult> {
        // This runs when the function is called, before the returned flow is collected, so the
        // draft storage exists before getTaskByEidFlow is subscribed.
        composeTaskRepository.initializeStorage(action.taskEid)
        // One mapper is built per Init and reused for every emission of the draft.
        val mapper = ComposeTaskInteractorSubscribeToCreateTaskDetails(action, this)
        return composeTaskRepository.getTaskByEidFlow(action.taskEid).map { mapper(it) }
    }

    /**
     * Emits no result. The new title reaches the screen through the draft flow that the Init
     * handler maps.
     */
    internal fun titleChanged(action: ComposeTaskAction.TitleChanged): Flow<ComposeTaskResult> = flow<ComposeTaskResult> {
        composeTaskRepository.saveTitle(action.taskEid, action.title)
        composeTaskRepository.flagHasEdits(action.taskEid, true)
    }

    /**
     * With formatting on, the editor holds markdown, so the text goes to markdownBody.
     */
    internal fun descriptionChanged(action: ComposeTaskAction.DescriptionChanged): Flow<ComposeTaskResult> = flow<ComposeTaskResult> {
        if (action.isTaskFormattingEnabled) {
            composeTaskRepository.saveMarkdownBody(action.taskEid, action.description)
        } else {
            composeTaskRepository.saveBody(action.taskEid, action.description)
        }
        composeTaskRepository.flagHasEdits(action.taskEid, true)
    }

    /**
     * Unlike the other edits, this does not set hasEdits. On its own it therefore does not stop
     * subscribeToTaskDetail from reloading the draft.
     */
    internal fun saveMarkdownBody(action: ComposeTaskAction.SaveMarkdownBody): Flow<ComposeTaskResult> = flow<ComposeTaskResult> {
        composeTaskRepository.saveMarkdownBody(action.taskEid, action.markdownBody)
    }

    internal fun dueDateChanged(action: ComposeTaskAction.DueDateChanged): Flow<ComposeTaskResult> = flow<ComposeTaskResult> {
        // A null dueDate is passed on as null. Any other value is read in the device's default
        // time zone before it is stored.
        composeTaskRepository.saveDueDate(action.taskEid, action.dueDate?.toDate())
        composeTaskRepository.flagHasEdits(action.taskEid, true)
    }

    internal fun taskTypeChanged(action: ComposeTaskAction.TaskTypeChanged): Flow<ComposeTaskResult> = flow<ComposeTaskResult> {
        // The helper is invoked once with a collector that discards its Unit values. This flow
        // therefore emits nothing, and any work happens as side effects of that call.
        TaskTypeChangedCollector(action, this@ComposeTaskInteractor)(FlowCollector<Unit> { })
    }

    /**
     * A group task is done once any member completes it.
     */
    internal fun changeTaskToGroup(taskEid: String) =
        composeTaskRepository.saveTaskType(taskEid, HasTaskModel.Type.SHARED)

    /**
     * A personal task gives each member of a group their own copy; a task for one user is
     * individual.
     */
    internal suspend fun changeTaskToPersonal(taskEid: String) {
        // Reads the current draft once, and only the first recipient decides the type. For
        // example, [user] gives INDIVIDUAL and [group] gives SPLIT. An empty list makes
        // firstOrNull return null, which also gives SPLIT.
        val task = composeTaskRepository.getTaskByEidFlow(taskEid).first()
        val isForUser = task.recipients.firstOrNull()?.type == RecipientModel.Type.USER
        composeTaskRepository.saveTaskType(taskEid, if (isForUser) HasTaskModel.Type.INDIVIDUAL else HasTaskModel.Type.SPLIT)
    }

    /**
     * Needed for the cast of the catch collector to FlowCollector<Any?>, the type the error
     * handler takes.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun recipientChanged(action: ComposeTaskAction.RecipientChanged): Flow<ComposeTaskResult> = flow<ComposeTaskResult> {
        val recipient = RecipientModel(
            eid = action.recipientEid,
            type = action.recipientType,
            name = action.recipientName,
            thumbnailUrl = action.recipientIconUrl
        )
        // A user recipient makes the task individual. Any other recipient type passes SHARED, even
        // if the draft was split before.
        val taskType = if (action.recipientType == RecipientModel.Type.USER) HasTaskModel.Type.INDIVIDUAL else HasTaskModel.Type.SHARED
        // The draft receives a one-element list holding only this recipient.
        composeTaskRepository.saveRecipients(action.taskEid, listOf(recipient), taskType)
        composeTaskRepository.flagHasEdits(action.taskEid, true)
    }.catch { ComposeTaskInteractorRecipientChangedErrorHandler()(this as FlowCollector<Any?>, it) }

    /**
     * Users who may assign group tasks pick from groups (and users, if also allowed); others pick
     * a user directly.
     */
    internal fun openRecipientPicker(): Flow<ComposeTaskResult> = flow<ComposeTaskResult> {
        val permissions = loadManageTaskPermissionsUseCase.execute()
        // The group right takes priority: with both rights the group picker opens and is told
        // users are allowed too. With neither right nothing is emitted, so the tap has no visible
        // effect.
        if (permissions.canAssignGroupTasks) {
            emit(ComposeTaskResult.OpenGroupRecipientSelection(permissions.canAssignIndividualTasks))
        } else if (permissions.canAssignIndividualTasks) {
            emit(ComposeTaskResult.OpenUserRecipientSelection)
        }
    }.catch { ComposeTaskInteractorOpenRecipientPickerErrorHandler()(this, it) }

    /**
     * Reads the draft's tags once, so the picker opens with the current selection.
     */
    internal fun getSelectedTagsForTagSelection(action: ComposeTaskAction.OpenTagSelection): Flow<ComposeTaskResult> = flow<ComposeTaskResult> {
        val task = composeTaskRepository.getTaskByEidFlow(action.taskEid).first()
        emit(ComposeTaskResult.OpenTagSelection(task.tags))
    }

    /**
     * Keeps the network's tags whose eids were selected, in the network's order.
     */
    internal fun newTagSelection(action: ComposeTaskAction.NewTagSelection): Flow<ComposeTaskResult> = flow<ComposeTaskResult> {
        // Without a network eid the flow ends quietly and the selection is not saved.
        val networkEid = sharedStorageUtils.getNetworkEid() ?: return@flow
        // Only the first value of the network's tag flow is used. Selected eids missing from it
        // are dropped, so a selection of [t1, t9] where only t1 exists saves [t1]. Duplicate
        // selected eids do not duplicate tags.
        val tags = tagsRepository.getFlow(networkEid).first().filter { it.eid in action.tagEidList }
        composeTaskRepository.saveTags(action.taskEid, tags)
        composeTaskRepository.flagHasEdits(action.taskEid, true)
    }.catch { emit(ComposeTaskResult.Error(it)) }

    internal fun createTask(action: ComposeTaskAction.CreateTask): Flow<ComposeTaskResult> = flow<ComposeTaskResult> {
        // The creating state is emitted before any work, so the screen shows progress even when
        // reading the draft fails.
        emit(ComposeTaskResult.TaskOperationState(ComposeTaskState.Status.CreatingTask))
        val title = composeTaskRepository.getTaskByEidFlow(action.taskEid).first().title
        // The use case takes the draft's eid and returns the created task's eid, which both the
        // repository field and the completion state then carry.
        val createdTaskEid = composeTaskUseCase.execute(action.taskEid, isTaskFormattingEnabled = action.isTaskFormattingEnabled)
        // Kept on the shared repository, where other readers can find it after this flow has
        // ended.
        composeTaskRepository.newlyCreatedTaskEid = createdTaskEid
        emit(ComposeTaskResult.TaskOperationState(ComposeTaskState.Status.TaskOperationCompleted(createdTaskEid, title)))
    }.catch { emitCreateTaskError(it) }.flowOn(ioDispatcher)

    internal fun duplicateTask(action: ComposeTaskAction.DuplicateTask): Flow<ComposeTaskResult> = flow<ComposeTaskResult> {
        emitDuplicateTaskStarted()
        val title = composeTaskRepository.getTaskByEidFlow(action.taskEid).first().title
        // Follows the same order as createTask, but passes isDuplicate = true to the use case.
        val createdTaskEid = composeTaskUseCase.execute(action.taskEid, isDuplicate = true, isTaskFormattingEnabled = action.isTaskFormattingEnabled)
        composeTaskRepository.newlyCreatedTaskEid = createdTaskEid
        emit(ComposeTaskResult.TaskOperationState(ComposeTaskState.Status.TaskOperationCompleted(createdTaskEid, title)))
    }.catch { emitDuplicateTaskError(it) }.flowOn(ioDispatcher)

    internal fun updateTask(action: ComposeTaskAction.UpdateTask): Flow<ComposeTaskResult> = flow<ComposeTaskResult> {
        emit(ComposeTaskResult.TaskOperationState(ComposeTaskState.Status.UpdatingTask))
        val title = composeTaskRepository.getTaskByEidFlow(action.taskEid).first().title
        updateTaskUseCase.execute(action.taskEid, action.isTaskFormattingEnabled)
        // No new eid is created here, so completion reports the draft's own taskEid.
        emit(ComposeTaskResult.TaskOperationState(ComposeTaskState.Status.TaskOperationCompleted(action.taskEid, title)))
    }.catch { SubmitTaskErrorEmitter()(this, it) }.flowOn(ioDispatcher)

    internal fun deleteAttachment(action: ComposeTaskAction.DeleteAttachment): Flow<ComposeTaskResult> = flow<ComposeTaskResult> {
        composeTaskRepository.deleteAttachment(action.taskEid, action.attachmentEid)
        // Removing an attachment counts as an edit, so later stored copies of the task no longer
        // reload the draft.
        composeTaskRepository.flagHasEdits(action.taskEid, true)
    }

    /**
     * Makes the signed-in user the default assignee of a new task.
     */
    internal fun fetchCurrentUser(action: ComposeTaskAction.FetchCurrentUser): Flow<ComposeTaskResult> = flow<ComposeTaskResult> {
        // Unlike fetchUser, this emits no loading states.
        changeRecipientToCurrentUser(action.taskEid)
    }.catch { ComposeTaskInteractorFetchUserErrorHandler()(this, it) }

    internal fun fetchUser(action: ComposeTaskAction.FetchUser): Flow<ComposeTaskResult> = flow<ComposeTaskResult> {
        // LoadingStarted is matched by LoadingFinished on the success path and in catch, so the
        // loading state ends either way.
        emit(ComposeTaskResult.LoadingStarted)
        val user = getUserUseCase.getUser(sharedStorageUtils.getNetworkEid(), action.userId)
        // The fetched user replaces the recipients and forces INDIVIDUAL, the same as
        // recipientChanged does for a user.
        changeRecipient(
            action.taskEid,
            listOf(RecipientModel(eid = user.eid, type = RecipientModel.Type.USER, name = user.fullName, thumbnailUrl = user.avatarThumbnailUrl)),
            HasTaskModel.Type.INDIVIDUAL
        )
        emit(ComposeTaskResult.LoadingFinished)
    }.catch {
        emit(ComposeTaskResult.LoadingFinished)
        ComposeTaskInteractorFetchUserErrorHandler()(this, it)
    }.flowOn(ioDispatcher)

    /**
     * Loads the task from the server into the local store; the subscription below picks it up.
     */
    internal fun fetchTaskDetail(action: ComposeTaskAction.FetchTaskDetail): Flow<ComposeTaskResult> = flow<ComposeTaskResult> {
        // The success path and catch both emit LoadingFinished after this.
        emitFetchTaskDetailStarted()
        // !! throws when no network eid is stored, and that error reaches catch like any fetch
        // failure.
        fetchAndStoreTaskUseCase.execute(sharedStorageUtils.getNetworkEid()!!, action.taskEid)
        emit(ComposeTaskResult.LoadingFinished)
    }.catch {
        // On failure the screen receives LoadingFinished, then the error, then the
        // ErrorFetchingTask state, in that order.
        emit(ComposeTaskResult.LoadingFinished)
        emitFetchTaskDetailError(it)
        emit(ComposeTaskResult.TaskOperationState(ComposeTaskState.Status.ErrorFetchingTask))
    }.flowOn(ioDispatcher)

    /**
     * Reloads the draft from each stored copy of the task and settles its recipient, until the
     * user has edited the draft.
     */
    internal fun subscribeToTaskDetail(action: ComposeTaskAction.FetchTaskDetail): Flow<ComposeTaskResult> {
        // Built once per FetchTaskDetail and reused for every stored copy of the task.
        val flatMap = ComposeTaskInteractorSubscribeToTaskDetailFlatMap(this, action)
        // Typed Any? because the flat-map helper emits through this collector. filterIsInstance
        // then keeps only the ComposeTaskResult values.
        return flow<Any?> {
            val networkEid = sharedStorageUtils.getNetworkEid()!!
            // filterSome passes only present values, so nothing happens until a copy of the task
            // is in the store.
            taskRepository.getSingleTaskFlow(networkEid, action.taskEid).filterSome().collect { taskModel ->
                // A later stored copy must not overwrite the user's edits.
                if (composeTaskRepository.hasEdits(action.taskEid)) return@collect
                // Called with reload = true for every stored copy that arrives before the first
                // edit.
                composeTaskRepository.initializeStorage(action.taskEid, reload = true)
                // Permissions are loaded again for each copy and passed to the helper as a pair
                // with the task.
                val permissions = loadManageTaskPermissionsUseCase.execute()
                flatMap(this, taskModel to permissions)
            }
        }.filterIsInstance<ComposeTaskResult>()
            .catch { ComposeTaskInteractorSubscribeToTaskDetailErrorHandler()(this, it) }
            .flowOn(ioDispatcher)
    }

    internal fun handleRecipientForDuplication(
        taskModel: TaskModel,
        taskPermissions: LoadManageTaskPermissionsUseCase.ManageTaskPermissions,
        fetchType: ComposeTaskAction.FetchTaskDetail.FetchType
    ): Flow<Unit> = flow {
        // Runs the helper with this flow's collector, so the returned flow emits whatever Unit
        // values the helper emits.
        ComposeTaskInteractorHandleRecipientForDuplication(taskModel, taskPermissions, fetchType, this@ComposeTaskInteractor)(this)
    }

    internal fun loadCreateTaskPermissions(): Flow<ComposeTaskResult> = flow<ComposeTaskResult> {
        // Only the two assign flags are copied into the screen's TaskPermissions.
        val permissions = loadManageTaskPermissionsUseCase.execute()
        emit(
            ComposeTaskResult.TaskPermissions(
                TaskPermissions(
                    canAssignGroupTasks = permissions.canAssignGroupTasks,
                    canAssignIndividualTasks = permissions.canAssignIndividualTasks
                )
            )
        )
    }.catch { ComposeTaskInteractorLoadCreateTaskPermissionsErrorHandler()(this, it) }

    /**
     * Empties the recipients while still storing the given type, so the draft can hold a type with
     * no assignee.
     */
    internal fun clearRecipient(taskEid: String, taskType: HasTaskModel.Type) =
        composeTaskRepository.saveRecipients(taskEid, emptyList(), taskType)

    internal suspend fun changeRecipientToCurrentUser(taskEid: String) {
        // Suspends until the active user flow yields a present value, then uses only that first
        // one.
        val user = userRepository.activeUserFlow.filterSome().first()
        composeTaskRepository.saveRecipients(
            taskEid,
            listOf(RecipientModel(eid = user.eid, type = RecipientModel.Type.USER, name = user.name.fullName, thumbnailUrl = user.avatarUrlSmall)),
            HasTaskModel.Type.INDIVIDUAL
        )
    }

    internal fun changeRecipient(taskEid: String, recipients: List<RecipientModel>, taskType: HasTaskModel.Type) =
        composeTaskRepository.saveRecipients(taskEid, recipients, taskType)

    /**
     * The local date-time is read in the device's default zone, so 14:00 becomes the instant when
     * clocks in that zone show 14:00. A time inside a daylight-saving gap moves later by the
     * length of the gap.
     */
    private fun LocalDateTime.toDate(): Date = Date.from(atZone(ZoneId.systemDefault()).toInstant())
}
