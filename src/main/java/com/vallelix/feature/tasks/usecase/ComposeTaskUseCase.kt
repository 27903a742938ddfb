/*
 * Creates a task on the server from a locally stored draft, then stores a locally built message
 * for the new task. execute reads the draft once, generateRequest turns it into the request (when
 * duplicating, it clones existing attachments through cloneAttachments), and the service returns
 * the new eid. generateTaskMessageResponse builds the message from the same draft. saveTaskUseCase
 * stores it, and only then is the tasks tab count trigger emitted.
 */
package com.vallelix.feature.tasks.usecase

import com.vallelix.api.webservice.TaskService
import com.vallelix.extensions.toLocalDateTime
import com.vallelix.extensions.toZonedIsoString
import com.vallelix.feature.tasks.compose.ComposeTaskRepository
import com.vallelix.feature.tasks.home.TasksTabCountRepository
import com.vallelix.module.data.model.api.request.ComposeTaskRequest
import com.vallelix.module.data.model.api.request.MessageAttachmentRequest
import com.vallelix.module.data.model.api.request.Recipient
import com.vallelix.module.data.model.api.request.TagRequest
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.TagResponse
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.domain.ComposeTaskModel
import com.vallelix.module.data.model.domain.HasTaskModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.storage.IDBHandler
import com.vallelix.usecase.uploader.CloneAttachmentUseCase
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.collectExistingFiles
import com.vallelix.util.collectExistingImages
import com.vallelix.util.collectFiles
import com.vallelix.util.collectImages
import com.vallelix.util.collectNewFiles
import com.vallelix.util.collectNewImages
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

class ComposeTaskUseCase(
    private val taskService: TaskService,
    private val dbHandler: IDBHandler,
    private val sharedStorageUtils: SharedStorageUtils,
    private val saveTaskUseCase: SaveTaskUseCase,
    private val tasksTabCountRepository: TasksTabCountRepository,
    private val composeTaskRepository: ComposeTaskRepository,
    private val cloneAttachmentUseCase: CloneAttachmentUseCase,
) {
    /**
     * Returns the server-assigned eid of the created task. A stored network eid is a precondition:
     * if it is null, the call throws before anything is read or sent.
     */
    suspend fun execute(taskEid: String, isDuplicate: Boolean = false, isTaskFormattingEnabled: Boolean): String {
        val networkEid = sharedStorageUtils.getNetworkEid()!!
        // first() suspends until the flow emits once and uses only that snapshot of the draft, so
        // later edits are not seen.
        val model = composeTaskRepository.getTaskByEidFlow(taskEid).first()
        val request = generateRequest(model, networkEid, isDuplicate, isTaskFormattingEnabled)
        val response = taskService.createTask(networkEid, request)
        val result = response.eid
        // Without an active profile user, the task still exists on the server and its eid is
        // returned, but nothing is saved locally and no count trigger is emitted.
        val activeUser = dbHandler.getActiveProfileUser() ?: return result
        val messageResponse = generateTaskMessageResponse(model, result, activeUser)
        saveTaskUseCase.execute(networkEid, messageResponse)
        // Emitted after the save so anything recounting tabs sees the stored task.
        tasksTabCountRepository.emitUpdateTrigger()
        return result
    }

    private suspend fun generateRequest(
        model: ComposeTaskModel,
        networkEid: String,
        duplicate: Boolean,
        isTaskFormattingEnabled: Boolean,
    ): ComposeTaskRequest {
        // A normal send passes all images unchanged. A duplicate replaces images already on the
        // server with fresh clones and appends the newly picked ones, clones first. For example, 2
        // existing and 1 new image give 2 clone calls and 3 request entries.
        val images = if (!duplicate) {
            model.collectImages()
        } else {
            val duplicates = model.collectExistingImages().map { it.eid }
            val cloned = cloneAttachments(duplicates, networkEid).map { MessageAttachmentRequest(it) }
            cloned + model.collectNewImages()
        }

        // Files follow the same rule as images: clones of the existing ones first, then the new
        // ones.
        val files = if (!duplicate) {
            model.collectFiles()
        } else {
            val duplicates = model.collectExistingFiles().map { it.eid }
            val cloned = cloneAttachments(duplicates, networkEid).map { MessageAttachmentRequest(it) }
            cloned + model.collectNewFiles()
        }

        // body and markdownBody are exclusive: with formatting enabled only markdownBody is sent,
        // otherwise only body. An UNKNOWN task type throws in toLegacy here, before createTask is
        // called.
        return ComposeTaskRequest(
            "task",
            recipients = model.recipients.map { Recipient(it.eid, it.type.type) },
            title = model.title,
            taskType = model.taskType.toLegacy().value,
            dueDate = model.dueDate?.toLocalDateTime()?.toZonedIsoString(),
            body = if (isTaskFormattingEnabled) null else model.body,
            markdownBody = if (isTaskFormattingEnabled) model.markdownBody else null,
            tags = model.tags.map { TagRequest(it.eid) },
            images = images,
            files = files,
        )
    }

    /**
     * Starts one concurrent clone per id inside a child scope and waits for all of them; awaitAll
     * keeps the results in input order. If one clone fails, the others are cancelled and the error
     * leaves execute before the task is created. An empty list makes no calls.
     */
    private suspend fun cloneAttachments(attachmentIdsToClone: List<String>, networkEid: String) = coroutineScope {
        attachmentIdsToClone
            .map { attachmentEid -> async { cloneAttachmentUseCase.execute(networkEid, attachmentEid) } }
            .awaitAll()
    }

    /**
     * Built from the draft, not the server response. body is always the plain body, even when only
     * markdown was sent. The image and file counts come from the full collections even for
     * duplicates.
     */
    private fun generateTaskMessageResponse(
        model: ComposeTaskModel,
        taskEid: String,
        activeUser: UserResponse,
    ): MessageResponse {
        val date = Date()
        val title = model.title
        val taskType = model.taskType.toLegacy()
        // Sums attachments and uploads, e.g. 2 attachments and 1 upload give 3.
        val attachmentCount = model.attachments.size + model.uploads.size
        val imageCount = model.collectImages().size
        val fileCount = model.collectFiles().size
        // createdAt is the current instant in the device's default zone. The permissions are the
        // delete and edit strings joined by a comma.
        return MessageResponse(
            eid = taskEid,
            type = "message",
            body = model.body,
            createdAt = date.toInstant().atZone(java.time.ZoneId.systemDefault()),
            subtype = "task",
            taskType = taskType,
            participantsCount = model.numRecipients,
            attachmentsCount = attachmentCount,
            imagesCount = imageCount,
            filesCount = fileCount,
            dueDate = model.dueDate,
            title = title,
            endUserMetadata = MessageResponse.EndUserMetadata(
                permissions = MessageModel.MessagePermission.DELETE.permission + "," +
                    MessageModel.MessagePermission.EDIT.permission,
            ),
            embedded = MessageResponse.Embedded(
                author = activeUser,
                tags = model.tags.map { TagResponse.fromDomain(it) },
                recipients = model.recipients.map { recipient ->
                    MessageResponse.Recipient(
                        eid = recipient.eid,
                        type = recipient.type.type,
                        name = recipient.name,
                        fullName = recipient.name,
                        thumbnailUrl = recipient.thumbnailUrl,
                        avatar = recipient.thumbnailUrl,
                        endUserMetaData = MessageResponse.Recipient.EndUserMetaData(
                            recipient.endUserMetadata?.isMember,
                            "",
                            "",
                            false,
                        ),
                    )
                },
            ),
        )
    }

    /**
     * INDIVIDUAL, SHARED and SPLIT map one to one. UNKNOWN throws IllegalStateException, so a
     * draft with that type can neither be sent nor saved.
     */
    private fun HasTaskModel.Type.toLegacy(): MessageResponse.TaskType {
        return when (this) {
            HasTaskModel.Type.INDIVIDUAL -> MessageResponse.TaskType.INDIVIDUAL
            HasTaskModel.Type.SHARED -> MessageResponse.TaskType.SHARED
            HasTaskModel.Type.SPLIT -> MessageResponse.TaskType.SPLIT
            HasTaskModel.Type.UNKNOWN -> error("Unknown task type")
        }
    }
}
