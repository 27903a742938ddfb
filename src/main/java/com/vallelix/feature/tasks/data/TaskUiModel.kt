/*
 * Defines the sealed set of task-list UI states: a feedback entry carrying only a URL, and a task
 * item holding ready-made display text, permission flags and recipient avatars, with its overdue
 * status worked out from the due date.
 */
package com.vallelix.feature.tasks.data

import com.vallelix.extensions.isPast
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.ui.models.Translatable
import com.vallelix.ui.models.Translation
import java.net.URL
import java.util.Date

/**
 * Sealed class representing different UI states for tasks.
 */
sealed class TaskUiModel {
    data class TaskFeedbackUiModel(
        val url: URL
    ) : TaskUiModel()

    /**
     * Only recipients has a default (an empty list), so every other value must be supplied when
     * the item is built.
     */
    data class TaskItemUiModel(
        override val eid: String,
        override val permissions: String,
        val title: String,
        val isCompleted: Boolean,
        val isAllowedToChangeStatus: Boolean,
        val hasAttachments: Boolean,
        val showSharedIcon: Boolean,
        val dueDate: Date?,
        val dueDateText: String?,
        val taskType: TaskType,
        val showMoreIcon: Boolean,
        val canEditTask: Boolean,
        val canDeleteTask: Boolean,
        val canDuplicateTask: Boolean,
        val authorName: String,
        val isCreatedByActiveUser: Boolean,
        val recipientGroupName: String?,
        val isMultipleRecipientsForGroupTask: Boolean,
        val numComments: Int,
        override val assignedToLabel: String?,
        override val recipients: List<TaskRecipient> = emptyList(),
        override val firstAvatarUrl: String?,
        override val secondAvatarUrl: String?,
        override val thirdAvatarUrl: String?,
        override val assigneeCountText: String?,
        override val translation: Translation?,
        override val isTranslationActive: Boolean
    ) : TaskUiModel(), Translatable, HasTaskRecipients {
        /**
         * Declared in the body rather than the constructor, so it is excluded from the data class
         * equals, hashCode, toString and copy, and is the same for every item.
         */
        override val type: MessageModel.Type = MessageModel.Type.TASK

        /**
         * A null dueDate gives false, because null == true is false.
         */
        fun isOverdue() = dueDate?.isPast() == true

        /**
         * A past-due task that is already completed yields false.
         */
        fun isOverdueAndNotCompleted() = isOverdue() && !isCompleted
    }
}
