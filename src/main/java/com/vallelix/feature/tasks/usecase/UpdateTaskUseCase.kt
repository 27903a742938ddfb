/*
 * Pushes an edited task draft to the backend with an optimistic local update. The current draft is
 * read once and turned into an update request, and the local tasks associated with it are fetched.
 * Edited copies of those tasks are written into the TEMP_TASKS collection before the network call.
 * If the call throws, the untouched originals are written back, the error is logged and rethrown.
 * The local write must come after the associated tasks are fetched, because those fetched objects
 * are the rollback snapshot.
 */
package com.vallelix.feature.tasks.usecase

import com.vallelix.api.webservice.TaskService
import com.vallelix.extensions.toLocalDateTime
import com.vallelix.extensions.toZonedIsoString
import com.vallelix.feature.tasks.compose.ComposeTaskRepository
import com.vallelix.feature.tasks.data.TaskRepository
import com.vallelix.module.data.model.api.request.TagRequest
import com.vallelix.module.data.model.api.request.UpdateTaskRequest
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.TagResponse
import com.vallelix.module.data.model.domain.ComposeTaskModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.collectFiles
import com.vallelix.util.collectImages
import kotlinx.coroutines.flow.first

class UpdateTaskUseCase(
    private val taskService: TaskService,
    private val dbHandler: IDBHandler,
    private val getLocalAssociatedTasksUseCase: GetLocalAssociatedTasksUseCase,
    private val logger: Logger,
    private val sharedStorageUtils: SharedStorageUtils,
    private val composeTaskRepository: ComposeTaskRepository,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo
) {
    suspend fun execute(taskEid: String, isTaskFormattingEnabled: Boolean) {
        // A null network eid throws here, before any local write happens.
        val networkEid = sharedStorageUtils.getNetworkEid()!!
        // first() takes only the draft's current value, so later edits to the draft don't affect
        // this update.
        val composeTask = composeTaskRepository.getTaskByEidFlow(taskEid).first()
        val request = generateRequest(composeTask, isTaskFormattingEnabled)
        // These objects are never changed, because the local update builds copies of them, so they
        // can restore the previous state on rollback.
        val tasksToUpdate = getLocalAssociatedTasksUseCase.execute(networkEid, taskEid)

        // Updating the task in the local database. This is the optimistic dbHandler update before the actual webservice request
        updateTasksLocally(networkEid, tasksToUpdate, composeTask)

        try {
            taskService.updateTask(
                networkEid = networkEid,
                taskEid = taskEid,
                task = request
            )
        } catch (e: Exception) {
            // task wasn't updated on the backend, rollback the local task update
            rollbackLocalTaskUpdates(tasksToUpdate, networkEid)
            // The exception is rethrown after logging, so callers still see the failure once the
            // local state is restored.
            logger.reportWithoutTrace("task cannot be updated", e)
            throw e
        }
    }

    /**
     * The formatting flag decides which text field is sent, and the other is null: enabled sends
     * only markdownBody, disabled sends only body. A null due date stays null.
     */
    private fun generateRequest(composeTaskModel: ComposeTaskModel, isTaskFormattingEnabled: Boolean) =
        UpdateTaskRequest(
            messageType = "task",
            dueDate = composeTaskModel.dueDate?.toLocalDateTime()?.toZonedIsoString(),
            title = composeTaskModel.title,
            images = composeTaskModel.collectImages(),
            files = composeTaskModel.collectFiles(),
            body = if (isTaskFormattingEnabled) null else composeTaskModel.body,
            markdownBody = if (isTaskFormattingEnabled) composeTaskModel.markdownBody else null,
            tags = composeTaskModel.tags.map { tag -> TagRequest(tag.eid) }
        )

    /**
     * Every associated task gets the same title, due date, tags, both body fields and counts from
     * the draft. For example, 2 attachments and 1 upload give an attachmentsCount of 3.
     */
    private fun updateTasksLocally(networkEid: String, tasksToUpdate: List<MessageResponse>, composeTaskModel: ComposeTaskModel) {
        tasksToUpdate.forEach { task ->
            val imageEidsFromPayload = composeTaskModel.collectImages().map { it.eid }
            val fileEidsFromPayload = composeTaskModel.collectFiles().map { it.eid }
            val attachmentsCount = composeTaskModel.attachments.size + composeTaskModel.uploads.size
            val imagesCount = composeTaskModel.collectImages().size
            val filesCount = composeTaskModel.collectFiles().size

            // A null embedded block stays null. Existing images and files are kept only if their
            // eid is still in the draft, so removed ones disappear locally. Nothing is added from
            // the draft here.
            val embedded = task.embedded?.run {
                copy(
                    tags = composeTaskModel.tags.map { TagResponse.fromDomain(it) },
                    images = task.embedded?.images?.filter { it.eid in imageEidsFromPayload } ?: emptyList(),
                    files = task.embedded?.files?.filter { it.eid in fileEidsFromPayload } ?: emptyList()
                )
            }
            val messageResponse = task.copy(
                title = composeTaskModel.title,
                dueDate = composeTaskModel.dueDate,
                attachmentsCount = attachmentsCount,
                filesCount = filesCount,
                imagesCount = imagesCount,
                body = composeTaskModel.body,
                markdownBody = composeTaskModel.markdownBody,
                embedded = embedded
            )
            // Each edited copy replaces the stored task in the TEMP_TASKS collection.
            dbHandler.replaceTask(
                networkEid,
                messageResponse,
                TaskRepository.TasksCollectionType.TEMP_TASKS.value
            )
        }
    }

    /**
     * The snapshots are written back to the same TEMP_TASKS collection that the optimistic update
     * changed.
     */
    private fun rollbackLocalTaskUpdates(tasksToUpdate: List<MessageResponse>, networkEid: String) {
        tasksToUpdate.forEach { task ->
            dbHandler.replaceTask(networkEid, task, TaskRepository.TasksCollectionType.TEMP_TASKS.value)
        }
    }
}
