/*
 * Decides whether to store a task response in the my-tasks collection, the other-tasks collection,
 * both, or neither, working on the IO dispatcher. The decision rests on the active profile user's
 * relation to the task (direct recipient, member of a recipient group, author) and on the task's
 * type, parent link and permission string. These facts are reduced to boolean flags and passed to
 * two private predicates. Each predicate that holds triggers one repository save.
 */
package com.vallelix.feature.tasks.usecase

import com.vallelix.dagger.IoDispatcher
import com.vallelix.feature.tasks.data.TaskRepository
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.storage.IDBHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SaveTaskUseCase(
    private val taskRepository: TaskRepository,
    private val dbHandler: IDBHandler,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    suspend fun execute(networkEid: String, task: MessageResponse) = withContext(ioDispatcher) {
        // Without an active profile user no relation to the task can be judged, so nothing is
        // saved.
        val currentUser = dbHandler.activeProfileUser ?: return@withContext

        // task.recipients = [ {eid: <user-eid>, type: <{user, group}> ... ] or []
        val isUserRecipient = task.embedded?.recipients
            ?.filter { it.type == RecipientModel.Type.USER.type }
            ?.map { it.eid }
            ?.contains(currentUser.eid) ?: false

        // task.recipients = [ {eid: <group-eid>, type: <{user, group}>, endUserMetaData: { isMember: true/false} ... ]
        val isUserMemberOfGroup = task.embedded?.recipients
            ?.filter { it.type == RecipientModel.Type.GROUP.type }
            ?.any { it.endUserMetaData?.isMember == true }
            ?: false

        val isUserAuthor = task.embedded?.author?.eid == currentUser.eid

        val isSharedTask = task.taskType == MessageResponse.TaskType.SHARED
        val isSplitTask = task.taskType == MessageResponse.TaskType.SPLIT
        val isIndividualTask = task.taskType == MessageResponse.TaskType.INDIVIDUAL

        // A non-null parent eid marks the task as associated with another task.
        val isAssociatedTask = task.parentEid != null

        // Permissions is a comma-separated string in which both EDIT and DELETE must appear, so a
        // string holding only the edit permission gives false, as do null metadata or null
        // permissions.
        val hasTaskPermissions = (task.endUserMetadata ?: MessageResponse.EndUserMetadata()).permissions
            ?.split(",")
            ?.containsAll(
                listOf(
                    MessageModel.MessagePermission.EDIT.permission,
                    MessageModel.MessagePermission.DELETE.permission
                )
            )
            ?: false

        val canSaveToMyTasksTab = shouldSaveToMyTasksTab(
            isUserRecipient,
            isUserMemberOfGroup,
            isSharedTask,
            isSplitTask,
            isUserAuthor,
            isAssociatedTask,
            task.numRecipients
        )
        val canSaveToOtherTasksTab = shouldSaveToOtherTasksTab(
            isSharedTask,
            isAssociatedTask,
            hasTaskPermissions,
            isSplitTask,
            isIndividualTask,
            isUserRecipient
        )

        // The two checks are independent, so one task can be saved to both tabs, for example a
        // split task the user sees through a group and may edit and delete.
        if (canSaveToMyTasksTab) {
            saveToMyTasksTab(networkEid, task)
        }
        if (canSaveToOtherTasksTab) {
            saveToOtherTasksTab(networkEid, task)
        }
    }

    private fun saveToMyTasksTab(networkEid: String, task: MessageResponse) {
        taskRepository.saveSingle(networkEid, task, TaskRepository.TasksCollectionType.MY_TASKS)
    }

    private fun saveToOtherTasksTab(networkEid: String, task: MessageResponse) {
        taskRepository.saveSingle(networkEid, task, TaskRepository.TasksCollectionType.OTHER_TASKS)
    }

    /**
     * A direct recipient always qualifies. A shared task to one recipient group the user belongs
     * to qualifies, and a split task qualifies through group membership only when the user did not
     * author it.
     */
    private fun shouldSaveToMyTasksTab(
        isUserRecipient: Boolean,
        isUserMemberOfGroup: Boolean,
        isSharedTask: Boolean,
        isSplitTask: Boolean,
        isUserAuthor: Boolean,
        isAssociatedTask: Boolean,
        numRecipients: Int
    ) =
        isUserRecipient ||
            (isUserMemberOfGroup && isSharedTask && (isAssociatedTask || numRecipients == 1)) ||
            (isUserMemberOfGroup && isSplitTask && !isUserAuthor)

    /**
     * EDIT and DELETE are required in every case: shared tasks qualify only when not associated,
     * split tasks always, and individual tasks only when the user is not a direct recipient.
     */
    private fun shouldSaveToOtherTasksTab(
        isSharedTask: Boolean,
        isAssociatedTask: Boolean,
        hasTaskPermissions: Boolean,
        isSplitTask: Boolean,
        isIndividualTask: Boolean,
        isUserRecipient: Boolean
    ) =
        (isSharedTask && !isAssociatedTask && hasTaskPermissions) ||
            (isSplitTask && hasTaskPermissions) ||
            (isIndividualTask && hasTaskPermissions && !isUserRecipient)
}
