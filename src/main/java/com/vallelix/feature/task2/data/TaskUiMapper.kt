/*
 * Turns a TaskModel, an optional translation and the viewing context into the row model a task
 * list displays. Permissions arrive as a comma-separated string. From them the mapper decides
 * whether the status can change, whether the overflow icon shows, and whether the row is an author
 * view. The author view then decides how many recipient avatars are built and whether a count
 * label is added. That ties getRecipients and getAssigneeCountText to the same MAX_TASK_AVATARS
 * limit of three.
 */
package com.vallelix.feature.task2.data

import com.vallelix.feature.task2.list.TaskListItemUiModel
import com.vallelix.feature.task2.list.TaskRecipient
import com.vallelix.feature.task2.navigation.TaskGrouping
import com.vallelix.module.data.model.domain.HasTaskModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.TaskModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.util.DateUtil

class TaskUiMapper(
    private val dateUtil: DateUtil,
) {
    fun mapToListItemUiModel(
        taskModel: TaskModel,
        translationModel: TranslationModel?,
        activeUserAvatarUrl: String?,
        grouping: TaskGrouping,
        isTranslationsEnabled: Boolean,
    ): TaskListItemUiModel {
        // Tokens must match exactly, so "edit,delete" grants both permissions, while a space after
        // a comma would stop a token matching. An empty string splits into one empty token and
        // grants nothing.
        val isAllowedToChangeStatus = taskModel.permissions.split(",").contains(CHANGE_TASK_STATUS_PERMISSION)
        val isEditAllowed = taskModel.permissions.split(",").contains(MessageModel.MessagePermission.EDIT.permission)
        val isDeleteAllowed = taskModel.permissions.split(",").contains(MessageModel.MessagePermission.DELETE.permission)
        // Enabled translations alone are enough to show the icon, even without edit or delete
        // rights.
        val showMoreIcon = isEditAllowed || isDeleteAllowed || isTranslationsEnabled
        // Needs both edit and delete rights and any grouping other than ASSIGNED_TO_ME.
        val isAuthorView = isDeleteAllowed && isEditAllowed && grouping != TaskGrouping.ASSIGNED_TO_ME

        // Any non-null translation replaces the title and marks the translation active. Without a
        // due date, dueDateText is null.
        return TaskListItemUiModel(
            eid = taskModel.eid,
            title = translationModel?.title ?: taskModel.title,
            isCompleted = taskModel.isCompleted,
            isAllowedToChangeStatus = isAllowedToChangeStatus,
            isTranslationActive = translationModel != null,
            showMoreIcon = showMoreIcon,
            dueDate = taskModel.dueDate,
            dueDateText = taskModel.dueDate?.let { dateUtil.formatDueDate(it) },
            numComments = taskModel.numComments,
            recipients = getRecipients(taskModel, activeUserAvatarUrl, grouping, isAuthorView),
            assigneeCountText = if (isAuthorView) getAssigneeCountText(taskModel.numRecipients) else null,
        )
    }

    private fun getRecipients(
        taskModel: TaskModel,
        activeUserAvatarUrl: String?,
        grouping: TaskGrouping,
        isAuthorView: Boolean,
    ): List<TaskRecipient> {
        // In ASSIGNED_TO_ME the result always holds exactly one recipient.
        return if (grouping == TaskGrouping.ASSIGNED_TO_ME) {
            if (taskModel.taskType == HasTaskModel.Type.SHARED) {
                // The let call has no safe-call operator, so an empty recipient list still yields
                // one entry with a null thumbnail and isDeleted false.
                taskModel.recipients.firstOrNull().let { recipient ->
                    listOf(
                        TaskRecipient(
                            thumbnailUrl = recipient?.thumbnailUrl,
                            isDeleted = recipient?.userState?.isDeleted() == true,
                        ),
                    )
                }
            } else {
                // Non-shared tasks show the active user's own avatar instead of a recipient.
                listOf(
                    TaskRecipient(
                        thumbnailUrl = activeUserAvatarUrl,
                        isDeleted = false,
                    ),
                )
            }
        } else {
            // Only an author view shows several avatars. For example, five recipients give three
            // avatars here and "+2" from getAssigneeCountText.
            val recipientsCount = if (isAuthorView) MAX_TASK_AVATARS else 1
            taskModel.recipients.take(recipientsCount).map { recipient ->
                TaskRecipient(
                    thumbnailUrl = recipient.thumbnailUrl,
                    isDeleted = recipient.userState?.isDeleted() == true,
                )
            }
        }
    }

    /**
     * Counts beyond the three shown avatars: 3 or fewer gives null, 5 gives "+2", 13 gives "9+".
     */
    private fun getAssigneeCountText(numRecipients: Int): String? =
        if (numRecipients <= MAX_TASK_AVATARS) {
            null
        } else {
            val remaining = numRecipients - MAX_TASK_AVATARS
            // The label counts from numRecipients, not from the recipients list. A remaining count
            // of 10 or more collapses to "9+".
            if (remaining > 9) "9+" else "+$remaining"
        }

    companion object {
        /**
         * This must equal a comma-separated token in the permissions string exactly.
         */
        private const val CHANGE_TASK_STATUS_PERMISSION = "change_task_status"
        private const val MAX_TASK_AVATARS = 3
    }
}
