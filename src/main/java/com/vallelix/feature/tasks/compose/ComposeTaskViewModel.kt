/*
 * View model for the task compose screen, used to create, duplicate or edit a task. Public methods
 * turn UI events into ComposeTaskAction objects sent through postAction, tagged with the current
 * taskEid. The interactor is handed to the CoViewModel base class, and stateReducer folds each
 * Result back into a ComposeTaskState that the screen reads. Upload handling is delegated to
 * UploadsViewModelDelegate, whose actions reuse this view model's postAction, so upload results
 * reach the same reducer. init must run first because it sets taskEid, which almost every other
 * method and onCleared read.
 */
package com.vallelix.feature.tasks.compose

import android.annotation.SuppressLint
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.feature.tasks.data.ComposeTaskAction
import com.vallelix.feature.tasks.data.ComposeTaskResult
import com.vallelix.feature.tasks.data.ComposeTaskState
import com.vallelix.feature.tasks.data.ComposeTaskType
import com.vallelix.feature.tasks.data.TaskOperation
import com.vallelix.feature.tasks.data.TaskPermissions
import com.vallelix.feature.tasks.data.TaskUiMapper
import com.vallelix.feature.tasks.list.TasksListFragment
import com.vallelix.feature.uploads.ShowResizeImageConfirmation
import com.vallelix.feature.uploads.UploadsResult
import com.vallelix.feature.uploads.UploadsViewModelDelegate
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.ui.models.mappers.AttachmentUiMappers
import com.vallelix.usecase.StringProvider
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result
import java.time.LocalDateTime

/**
 * Suppresses lint warnings about calling members marked VisibleForTests anywhere in this class.
 */
@SuppressLint("VisibleForTests")
class ComposeTaskViewModel(
    private val interactor: ComposeTaskInteractor,
    val stringProvider: StringProvider,
    private val attachmentUiMappers: AttachmentUiMappers,
    private val taskUiMapper: TaskUiMapper,
    private val logger: Logger,
    private val uploadsViewModelDelegate: UploadsViewModelDelegate.Impl
) : CoViewModel<Action, Result, ComposeTaskState>(interactor),
    UploadsViewModelDelegate by uploadsViewModelDelegate {

    companion object {
        const val TAGS_DISPLAY_LIMIT = 2
    }

    // Placeholder eid used for a task that has not been created yet
    private val tempMessageEid by lazy { "new_${System.currentTimeMillis()}" }

    /**
     * Assigned only by init; reading it earlier, including in onCleared when init never ran,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var taskEid: String

    init {
        // Sends the delegate's actions into this view model's pipeline, so upload results are
        // reduced by stateReducer below.
        uploadsViewModelDelegate.postAction = { action: Action -> postAction(action) }
    }

    /**
     * Arguments are positional and follow the ComposeTaskState constructor order. The starting
     * state has status CanCreate, empty file and image lists, empty OneShot events, the false
     * flags and a null task model.
     */
    override fun getDefaultState(): ComposeTaskState = ComposeTaskState(
        false,
        emptyList(),
        emptyList(),
        ComposeTaskState.Status.CanCreate,
        OneShot.empty(),
        OneShot.empty(),
        false,
        OneShot.empty(),
        OneShot.empty(),
        OneShot.empty(),
        null,
        OneShot.empty(),
        OneShot.empty(),
        false
    )

    /**
     * The when picks the first matching branch, and each branch returns a copy of the state with
     * only the fields that result affects.
     */
    override fun stateReducer(): (ComposeTaskState, Result) -> ComposeTaskState =
        { state: ComposeTaskState, result: Result ->

            when {
                result is ComposeTaskResult.TaskOperationState ->
                    state.copy(status = result.status)

                // A failed upload sets the status back to CanCreate, so the task can be submitted
                // again.
                result is ComposeTaskResult.UploadFailed ->
                    state.copy(status = ComposeTaskState.Status.CanCreate)

                // A general error sets the error flag and event but leaves status as it is.
                result is ComposeTaskResult.Error ->
                    state.copy(hasError = true, error = OneShot(result.throwable))

                // Unlike Error, a submit failure also resets status to CanCreate, so the user can
                // retry the submit.
                result is ComposeTaskResult.SubmitTaskError ->
                    state.copy(
                        hasError = true,
                        error = OneShot(result.throwable),
                        status = ComposeTaskState.Status.CanCreate
                    )

                result is ComposeTaskResult.OpenTagSelection ->
                    state.copy(tagSelection = OneShot(ArrayList(result.selectedTags.map { it.eid })))

                result == ComposeTaskResult.LoadingStarted ->
                    state.copy(isLoading = true)

                result == ComposeTaskResult.LoadingFinished ->
                    state.copy(isLoading = false)

                // The two assignment flags are copied into a new TaskPermissions wrapped in a
                // OneShot.
                result is ComposeTaskResult.TaskPermissions ->
                    state.copy(
                        taskPermissions = OneShot(
                            TaskPermissions(
                                canAssignGroupTasks = result.taskPermissions.canAssignGroupTasks,
                                canAssignIndividualTasks = result.taskPermissions.canAssignIndividualTasks
                            )
                        )
                    )

                result is ComposeTaskResult.OpenGroupRecipientSelection ->
                    state.copy(
                        openGroupRecipientSelection = OneShot(
                            ComposeTaskState.OpenGroupRecipientSelection(
                                canAssignIndividualTasks = result.canAssignIndividualTasks
                            )
                        )
                    )

                result == ComposeTaskResult.OpenUserRecipientSelection ->
                    state.copy(openUserRecipientSelection = OneShot(Unit))

                // Stored attachments and uploads are mapped into one list and then split by type.
                // Items that are neither FILE nor IMAGE end up in neither list.
                result is ComposeTaskResult.ComposeTaskModelLoaded -> {
                    val attachments = attachmentUiMappers.fileAttachments(result.composeTaskModel.attachments) +
                        attachmentUiMappers.uploads(result.composeTaskModel.uploads)
                    val taskUiModel = taskUiMapper.mapToComposeUiModel(result)
                    state.copy(
                        files = attachments.filter { it.type == ComposeAttachmentUiModel.AttachmentType.FILE },
                        images = attachments.filter { it.type == ComposeAttachmentUiModel.AttachmentType.IMAGE },
                        taskUiModel = taskUiModel,
                        status = getTaskOperationStateFromUploads(result.composeTaskModel.uploads)
                    )
                }

                result is UploadsResult.OpenImages ->
                    state.copy(openImages = OneShot(
                        ComposeTaskState.OpenImages(
                            imageUrls = result.imageUrls,
                            imageNames = result.imageNames,
                            selectedItemPosition = result.selectedItemPosition
                        )
                    ))

                result is UploadsResult.ImageResizeRequired ->
                    state.copy(imageResizeConfirmation = OneShot(ShowResizeImageConfirmation(imageUris = result.imageUris, invalidImagesCount = result.invalidImagesCount)))

                result == UploadsResult.ImageResizeStarted ->
                    state.copy(isImageResizing = true)

                result == UploadsResult.ImageResizeFinished ->
                    state.copy(isImageResizing = false)

                // A resize error clears the resizing flag and emits the error, but unlike Error it
                // does not set hasError.
                result is UploadsResult.ImageResizeError ->
                    state.copy(error = OneShot(result.throwable), isImageResizing = false)

                else -> {
                    // Unknown results are reported to the logger, and the state is returned
                    // unchanged.
                    logger.report("Unhandled result: ${result::class.java.simpleName}")
                    state
                }
            }
        }

    /**
     * Every branch assigns taskEid before posting Init, because Init and all later actions carry
     * that eid. Only Edit sets isEditMode to true.
     */
    fun init(taskOperation: TaskOperation, isTaskFormattingEnabled: Boolean) {
        when (taskOperation) {
            is TaskOperation.Create -> {
                // A new task has no server id yet, so the lazily built temporary eid is used. It
                // stays fixed for the life of this view model.
                taskEid = tempMessageEid
                postAction(
                    ComposeTaskAction.Init(
                        taskEid = taskEid,
                        isEditMode = false,
                        isTaskFormattingEnabled = isTaskFormattingEnabled
                    )
                )
                // A default recipient is loaded only when the screen was opened from the MY_TASKS
                // collection.
                loadCreateNewTask(shouldLoadDefaultRecipient = taskOperation.tasksCollectionType == TasksListFragment.TasksCollectionType.MY_TASKS)
            }
            is TaskOperation.Duplicate -> {
                // When duplicating, the source task's id becomes taskEid, so later edits and
                // DuplicateTask are keyed by that id.
                taskEid = taskOperation.taskId
                postAction(
                    ComposeTaskAction.Init(
                        taskEid = taskEid,
                        isEditMode = false,
                        isTaskFormattingEnabled = isTaskFormattingEnabled
                    )
                )
                fetchTaskDetailsForDuplication(taskOperation.taskId)
            }
            is TaskOperation.Edit -> {
                taskEid = taskOperation.taskId
                postAction(
                    ComposeTaskAction.Init(
                        taskEid = taskEid,
                        isEditMode = true,
                        isTaskFormattingEnabled = isTaskFormattingEnabled
                    )
                )
                fetchTaskDetailsForEdit(taskOperation.taskId)
            }
        }
    }

    /**
     * When requested, FetchCurrentUser is posted before LoadTaskPermissions, so both actions are
     * queued in that order.
     */
    private fun loadCreateNewTask(shouldLoadDefaultRecipient: Boolean) {
        if (shouldLoadDefaultRecipient) {
            postAction(ComposeTaskAction.FetchCurrentUser(taskEid))
        }
        postAction(ComposeTaskAction.LoadTaskPermissions)
    }

    /**
     * Unlike create and duplicate, edit does not request task permissions here.
     */
    private fun fetchTaskDetailsForEdit(taskId: String) {
        postAction(ComposeTaskAction.FetchTaskDetail(taskEid = taskId, fetchType = ComposeTaskAction.FetchTaskDetail.FetchType.EDIT))
    }

    private fun fetchTaskDetailsForDuplication(taskId: String) {
        postAction(ComposeTaskAction.FetchTaskDetail(taskEid = taskId, fetchType = ComposeTaskAction.FetchTaskDetail.FetchType.DUPLICATE))
        postAction(ComposeTaskAction.LoadTaskPermissions)
    }

    /**
     * Uses the eid passed in rather than the taskEid field.
     */
    fun editTask(taskEid: String, isTaskFormattingEnabled: Boolean) {
        postAction(ComposeTaskAction.UpdateTask(taskEid = taskEid, isTaskFormattingEnabled = isTaskFormattingEnabled))
    }

    fun createTask(isTaskFormattingEnabled: Boolean) {
        postAction(ComposeTaskAction.CreateTask(taskEid = taskEid, isTaskFormattingEnabled = isTaskFormattingEnabled))
    }

    fun duplicateTask(isTaskFormattingEnabled: Boolean) {
        postAction(ComposeTaskAction.DuplicateTask(taskEid = taskEid, isTaskFormattingEnabled = isTaskFormattingEnabled))
    }

    /**
     * Uploads added in this session are removed by the upload delegate. Existing attachments are
     * removed by posting DeleteAttachment with the attachment id.
     */
    fun deleteAttachment(attachment: ComposeAttachmentUiModel) {
        if (attachment.isNewUpload) {
            uploadsViewModelDelegate.deleteUpload(attachment)
        } else {
            postAction(ComposeTaskAction.DeleteAttachment(taskEid = taskEid, attachmentEid = attachment.id))
        }
    }

    /**
     * Sends a FetchUser action for the given user id, keyed by the current taskEid.
     */
    fun fetchSelectedUser(userId: String) {
        postAction(ComposeTaskAction.FetchUser(taskEid = taskEid, userId = userId))
    }

    fun newTagSelection(tagEidList: List<String>) {
        postAction(ComposeTaskAction.NewTagSelection(taskEid = taskEid, tagEidList = tagEidList))
    }

    fun openSelectTagsScreen() {
        postAction(ComposeTaskAction.OpenTagSelection(taskEid = taskEid))
    }

    /**
     * Sends every detail of the picked recipient in one RecipientChanged action.
     * isMemberOfGroupRecipient is passed on unchanged.
     */
    fun recipientChanged(
        recipientEid: String,
        recipientName: String,
        recipientIconUrl: String?,
        recipientType: RecipientModel.Type,
        isMemberOfGroupRecipient: Boolean
    ) {
        postAction(
            ComposeTaskAction.RecipientChanged(
                taskEid = taskEid,
                recipientEid = recipientEid,
                recipientName = recipientName,
                recipientIconUrl = recipientIconUrl,
                recipientType = recipientType,
                isMemberOfGroupRecipient = isMemberOfGroupRecipient
            )
        )
    }

    fun openRecipientPicker() {
        postAction(ComposeTaskAction.OpenRecipientPicker)
    }

    fun taskTypeChanged(taskType: ComposeTaskType) {
        postAction(ComposeTaskAction.TaskTypeChanged(taskEid = taskEid, taskType = taskType))
    }

    fun titleChanged(title: String) {
        postAction(ComposeTaskAction.TitleChanged(taskEid = taskEid, title = title))
    }

    /**
     * The markdown flag is sent as isTaskFormattingEnabled on the DescriptionChanged action.
     */
    fun descriptionChanged(body: String, isMarkdownEnabled: Boolean) {
        postAction(ComposeTaskAction.DescriptionChanged(taskEid = taskEid, description = body, isTaskFormattingEnabled = isMarkdownEnabled))
    }

    fun saveMarkdownBody(markdownBody: String) {
        postAction(ComposeTaskAction.SaveMarkdownBody(taskEid = taskEid, markdownBody = markdownBody))
    }

    /**
     * A null time is passed through unchanged in the DueDateChanged action.
     */
    fun dueDateChanged(time: LocalDateTime?) {
        postAction(ComposeTaskAction.DueDateChanged(taskEid = taskEid, dueDate = time))
    }

    /**
     * Returns UploadingAttachment if any upload is InProgress, and CanCreate otherwise, including
     * for an empty list. For example, one finished upload and one in progress gives
     * UploadingAttachment.
     */
    private fun getTaskOperationStateFromUploads(uploads: List<UploadModel>): ComposeTaskState.Status {
        return if (uploads.any { upload -> upload.state is UploadModel.State.InProgress }) {
            ComposeTaskState.Status.UploadingAttachment
        } else {
            ComposeTaskState.Status.CanCreate
        }
    }

    /**
     * The interactor's compose state for this taskEid is cleared first, then the upload delegate,
     * then the base class.
     */
    override fun onCleared() {
        interactor.clearComposeState(taskEid)
        uploadsViewModelDelegate.onCleared()
        super.onCleared()
    }
}
