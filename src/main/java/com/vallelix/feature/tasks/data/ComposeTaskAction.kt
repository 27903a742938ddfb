/*
 * Defines the closed set of actions for composing a task, each a data class or data object
 * implementing Action. Every variant except OpenRecipientPicker and LoadTaskPermissions carries
 * the taskEid of the task it concerns, along with the new value or flag it applies.
 */
package com.vallelix.feature.tasks.data

import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.viewmodel.rx.Action
import java.time.LocalDateTime

/**
 * Being sealed, every subtype is declared here, so a when over ComposeTaskAction can cover all
 * cases without an else branch.
 */
sealed class ComposeTaskAction : Action {
    data class Init(
        val taskEid: String,
        val isEditMode: Boolean,
        val isTaskFormattingEnabled: Boolean,
    ) : ComposeTaskAction()

    data class TitleChanged(val taskEid: String, val title: String) : ComposeTaskAction()
    data class DescriptionChanged(val taskEid: String, val description: String, val isTaskFormattingEnabled: Boolean) : ComposeTaskAction()
    /**
     * dueDate is nullable, so this action can carry no date at all.
     */
    data class DueDateChanged(val taskEid: String, val dueDate: LocalDateTime?) : ComposeTaskAction()
    data class TaskTypeChanged(val taskEid: String, val taskType: ComposeTaskType) : ComposeTaskAction()
    data class RecipientChanged(
        val taskEid: String,
        val recipientEid: String,
        val recipientName: String,
        val recipientIconUrl: String?,
        val recipientType: RecipientModel.Type,
        val isMemberOfGroupRecipient: Boolean,
    ) : ComposeTaskAction()
    data class SaveMarkdownBody(val taskEid: String, val markdownBody: String) : ComposeTaskAction()
    /**
     * A data object takes no parameters, so every instance is the same value, with no taskEid.
     */
    data object OpenRecipientPicker : ComposeTaskAction()
    data class OpenTagSelection(val taskEid: String) : ComposeTaskAction()
    data class NewTagSelection(val taskEid: String, val tagEidList: List<String>) : ComposeTaskAction()
    data class CreateTask(val taskEid: String, val isTaskFormattingEnabled: Boolean) : ComposeTaskAction()
    data class UpdateTask(val taskEid: String, val isTaskFormattingEnabled: Boolean) : ComposeTaskAction()
    data class DuplicateTask(val taskEid: String, val isTaskFormattingEnabled: Boolean) : ComposeTaskAction()
    data class DeleteAttachment(val taskEid: String, val attachmentEid: String) : ComposeTaskAction()

    data class FetchCurrentUser(val taskEid: String) : ComposeTaskAction()
    data class FetchUser(val taskEid: String, val userId: String) : ComposeTaskAction()
    /**
     * The nested FetchType, either EDIT or DUPLICATE, tells apart the two purposes for fetching
     * the same task detail.
     */
    data class FetchTaskDetail(val taskEid: String, val fetchType: FetchType) : ComposeTaskAction() {
        enum class FetchType { EDIT, DUPLICATE }
    }
    data object LoadTaskPermissions : ComposeTaskAction()
}
