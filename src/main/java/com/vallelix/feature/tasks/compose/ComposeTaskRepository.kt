package com.vallelix.feature.tasks.compose

import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.ComposeTaskModel
import com.vallelix.module.data.model.domain.HasTaskModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.TagModel
import com.vallelix.storage.IDBHandler
import com.vallelix.usecase.uploader.UploadRepository
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Holds in-memory draft state for tasks being composed, keyed by task eid. The uploads of a draft
 * live in the upload repository and are joined in when the draft is read.
 */
class ComposeTaskRepository(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val uploadRepository: UploadRepository,
    private val dbHandler: IDBHandler,
) {

    /**
     * Updates emit a new map, because StateFlow skips a value equal to the current one.
     */
    private val taskStorage = MutableStateFlow(ConcurrentHashMap<String, ComposeTaskModel>())
    private val markdownModifiedTracker = ConcurrentHashMap<String, Boolean>()
    private val hasEditsTracker = ConcurrentHashMap<String, Boolean>()

    /**
     * Eid the server gave the last task created here; the task list skips the status event that
     * its own creation causes.
     */
    @Volatile
    var newlyCreatedTaskEid: String? = null

    /**
     * Seeds the draft once, from the stored task or, if there is none, from a blank task.
     * [reload] replaces an existing draft with the stored task, after the task was fetched.
     */
    fun initializeStorage(taskEid: String, reload: Boolean = false) {
        if (!reload && taskStorage.value[taskEid] != null) return
        val message = dbHandler.getMessage(taskEid)
            ?: if (reload) return else MessageResponse(eid = taskEid, type = MessageModel.Type.TASK.type)
        put(taskEid, ComposeTaskModel.fromLegacyMessage(message).copy(eid = taskEid))
    }

    /**
     * Emits nothing until the draft is initialized; every edit and every upload change re-emits.
     */
    fun getTaskByEidFlow(taskEid: String): Flow<ComposeTaskModel> =
        combine(
            taskStorage.map { it[taskEid].toOptional() }.filterSome(),
            uploadRepository.getUploadByMessageIdFlow(taskEid)
        ) { task, uploads -> task.copy(uploads = uploads) }
            .flowOn(dispatcher)

    fun saveTitle(taskEid: String, title: String) = update(taskEid) { it.copy(title = title) }

    fun saveBody(taskEid: String, body: String) = update(taskEid) { it.copy(body = body) }

    fun saveMarkdownBody(taskEid: String, markdownBody: String) {
        update(taskEid) { it.copy(markdownBody = markdownBody) }
        if (taskStorage.value[taskEid] != null) markdownModifiedTracker[taskEid] = true
    }

    fun saveDueDate(taskEid: String, dueDate: Date?) = update(taskEid) { it.copy(dueDate = dueDate) }

    fun saveTaskType(taskEid: String, taskType: HasTaskModel.Type) = update(taskEid) { it.copy(taskType = taskType) }

    fun saveRecipients(taskEid: String, recipients: List<RecipientModel>, taskType: HasTaskModel.Type) =
        update(taskEid) { it.copy(recipients = recipients, numRecipients = recipients.size, taskType = taskType) }

    fun saveTags(taskEid: String, tags: List<TagModel>) = update(taskEid) { it.copy(tags = tags) }

    fun deleteAttachment(taskEid: String, attachmentEid: String) =
        update(taskEid) { task -> task.copy(attachments = task.attachments.filterNot { it.eid == attachmentEid }) }

    /**
     * False both for drafts whose markdown was never edited and for eids that were never seeded.
     */
    fun hasUserModifiedMarkdown(taskEid: String): Boolean = markdownModifiedTracker[taskEid] ?: false

    fun flagHasEdits(eid: String, hasEdits: Boolean) {
        hasEditsTracker[eid] = hasEdits
    }

    fun hasEdits(eid: String): Boolean = hasEditsTracker[eid] ?: false

    /**
     * A task counts as cleared once its draft was removed, or before it was ever seeded.
     */
    fun isTaskCleared(eid: String): Boolean = taskStorage.value[eid] == null

    /**
     * Removes the draft and its uploads; collectors keep their last value.
     */
    fun clear(taskEid: String) {
        taskStorage.update { state -> ConcurrentHashMap(state).apply { remove(taskEid) } }
        markdownModifiedTracker.remove(taskEid)
        hasEditsTracker.remove(taskEid)
        uploadRepository.clearUploads(taskEid)
    }

    private fun put(taskEid: String, task: ComposeTaskModel) {
        taskStorage.update { state -> ConcurrentHashMap(state).apply { this[taskEid] = task } }
    }

    /**
     * Copy-modify-emit; does nothing for an eid that was never initialized or was cleared.
     */
    private inline fun update(taskEid: String, change: (ComposeTaskModel) -> ComposeTaskModel) {
        taskStorage.update state@{ state ->
            val current = state[taskEid] ?: return@state state
            ConcurrentHashMap(state).apply { this[taskEid] = change(current) }
        }
    }
}
